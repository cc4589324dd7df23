/*
 * Plain holder for one intro page's title, description and image resource id.
 * IntroViewPagerAdapter reads these fields directly.
 */
package app.ott.com.ui.introActivity;

public class ScreenItem {

    String Title, Description;
    int ScreenImg;

    public ScreenItem(String title, String description, int screenImg) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
    }
}
