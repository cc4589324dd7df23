/*
 * Shows a styled notice dialog unless a marker folder exists under the app's external files
 * directory, and lets the user create or remove that folder through a check box. All visible text,
 * colors, font asset paths and intent values are decoded at run time, either by XOR of a table
 * slice with a per-call key through the $ helpers or by a double Base64 decode. showNotice builds
 * the dialog and attaches three button listeners: one opens a link, one launches a share chooser,
 * and SaveChoiceListener applies the check box state to the marker folder. The static check box
 * and the shared folder name are what connect the dialog to that listener.
 */
package com.google.android.exoplayer2.database;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class activity {

    /**
     * Each call to $ reads a contiguous slice of this table with its own key; the slices used in
     * showNotice run back to back from 0 to 509.
     */
    private static short[] $ = {9530, 9568, 9577, 9576, 9586, 9510, 9573, 9577, 9578, 9577, 9588, 9531, 9510, 9509,
            9535, 9521, 9524, 9524, 9536, 9536, 9528, 9025, 8993, 9027, 9510, 9002, 9001, 8993, 9530, 9513, 9568, 9577,
            9576, 9586, 9528, 12516, 12478, 12471, 12470, 12460, 12536, 12475, 12471, 12468, 12471, 12458, 12517, 12536,
            12539, 12446, 12446, 12524, 12520, 12512, 12521, 12518, 13980, 13980, 13981, 14058, 13970, 14071, 12536,
            13981, 13982, 12536, 14079, 13980, 14066, 14063, 14064, 13970, 13978, 14079, 14066, 12536, 14079, 13980,
            13981, 14071, 13977, 13968, 14049, 14065, 12536, 13970, 14057, 14068, 13969, 12536, 14079, 14060, 14066,
            14057, 14079, 13979, 12536, 13977, 13970, 12536, 13978, 13982, 14079, 14066, 13982, 14079, 12536, 14049,
            13980, 13969, 12536, 14066, 13980, 14068, 14057, 14079, 13981, 12536, -5915, -4976, 12536, 12464, 12460,
            12460, 12456, 12459, 12514, 12535, 12535, 12460, 12534, 12469, 12477, 12535, 12428, 12464, 12461, 12479,
            12460, 12464, 12477, 12441, 12470, 12476, 12458, 12471, 12465, 12476, 12536, 14079, 13970, 14062, 14079,
            12536, 13970, 13981, 13979, 13982, 13979, 12536, 14079, 13980, 14079, 14060, 14066, 14057, 14079, 13979,
            12536, 14049, 13980, 13969, 12536, 13978, 13982, 14079, 14066, 13982, 14079, 12536, 14079, 13980, 14067,
            14079, 13982, 13970, 14065, 12536, 14079, 13980, 14079, 14069, 14066, 13970, 14079, 14063, 13970, 14065,
            12536, -5915, -4976, 12536, 12464, 12460, 12460, 12456, 12459, 12514, 12535, 12535, 12460, 12534, 12469,
            12477, 12535, 12465, 12470, 12478, 12465, 12470, 12465, 12460, 12449, 12423, 12460, 12462, 12423, 12473,
            12456, 12456, 12536, 14036, 12536, 13968, 12536, 14057, 14079, 14064, 14063, 12536, 14079, 13980, 14069,
            14057, 13968, 14064, 12536, 14079, 13980, 14070, 14079, 14061, 12536, 14064, 13982, 14079, 12536, 14049,
            13980, 13969, 12536, 14079, 13980, 13977, 14079, 13970, 14059, 14064, 13968, 13979, 12536, -5915, -4976,
            12536, 12464, 12460, 12460, 12456, 12459, 12514, 12535, 12535, 12463, 12463, 12463, 12534, 12478, 12473,
            12475, 12477, 12474, 12471, 12471, 12467, 12534, 12475, 12471, 12469, 12535, 12479, 12458, 12471, 12461,
            12456, 12459, 12535, 12526, 12526, 12512, 12527, 12512, 12520, 12526, 12512, 12522, 12524, 12525, 12527,
            12523, 12526, 12523, 12535, 12519, 12458, 12477, 12478, 12517, 12459, 12464, 12473, 12458, 12477, 12542,
            12469, 12465, 12474, 12477, 12448, 12460, 12465, 12476, 12517, 12438, 12427, 12437, 12431, 12442, 12428,
            12536, 13968, 12536, 14060, 13979, 14057, 14079, 14079, 14079, 12536, -5914, -4696, 12516, 12535, 12478,
            12471, 12470, 12460, 12518, 9204, 9191, 9191, 9110, 9106, 9105, 9105, 2977, 2954, 2955, 3010, 2961, 3013,
            2998, 2957, 2954, 2962, 10270, 10255, 10364, 10254, 10364, 10363, 10363, 9642, 9659, 9672, 9674, 9659, 9658,
            9675, 8939, 8881, 8888, 8889, 8867, 8951, 8884, 8888, 8891, 8888, 8869, 8938, 8951, 8948, 8849, 8849, 8932,
            8851, 8849, 8849, 8937, 9456, 9443, 9469, 9446, 9456, 9364, 8951, 8939, 8952, 8881, 8888, 8889, 8867, 8937,
            15361, 15451, 15442, 15443, 15433, 15389, 15454, 15442, 15441, 15442, 15439, 15360, 15389, 15390, 15368,
            15368, 15483, 15483, 15369, 15483, 15363, 15361, 15378, 15451, 15442, 15443, 15433, 15363, 10658, 10744,
            10737, 10736, 10730, 10686, 10749, 10737, 10738, 10737, 10732, 10659, 10686, 10685, 10670, 10670, 10670,
            10670, 10670, 10670, 10656, 12250, 12217, 12211, 12252, 12217, 10686, 10658, 10673, 10744, 10737, 10736,
            10730, 10656, 15324, 15292, 15290, 15289, 15303, 15304, 15290, 12183, 12274, 12274, 12274, 12274, 12274,
            12274};
    private static CheckBox save_mt_dlg;
    /**
     * Decodes the same character array as folderName in showNotice(). That is why
     * SaveChoiceListener creates or deletes exactly the folder whose presence showNotice() checks.
     */
    String MT = new String(Base64.decode(new String(Base64.decode(new String(new char[]{84, 68, 65, 120, 100, 108, 112, 72, 85, 109, 120, 106, 98, 68, 108, 74, 90, 70, 100, 74, 100, 103, 61, 61}).getBytes(), Base64.DEFAULT)).getBytes(), Base64.DEFAULT));

    // XOR-decodes a slice of the encoded table
    private static String $(int start, int end, int key) {

        // Output length is end minus start, with start inclusive and end exclusive, so $(367, 374,
        // key) yields seven characters.
        char[] chars = new char[end - start];

        for (int i = 0; i < end - start; i++) {
            // The short entry is widened to int with its sign, XORed with the key, and the cast to
            // char keeps only the low 16 bits, which is why negative keys and entries still
            // produce ordinary characters.
            chars[i] = (char) ((int) $[start + i] ^ key);
        }

        return new String(chars);

    }

    /**
     * Checks existence only; a file or a folder at the path both count as present.
     */
    public static boolean isHere(String url) {
        return new File(url).exists();
    }

    /**
     * mkdirs also creates any missing parent folders; when the path already exists nothing is
     * done.
     */
    public static void make(String url) {

        if (!isHere(url)) {
            File file = new File(url);
            file.mkdirs();
        }

    }

    public static String getFilesPath(Context context) {
        // Uses the app-specific external directory, which is removed when the app is uninstalled,
        // so the marker folder does not outlive the app.
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete does not remove a
     * folder that still has entries.
     */
    public static void deleteRecursively(String url) {

        File file = new File(url);

        if (file.exists()) {
            if (file.isFile())
                file.delete();
            else {
                File[] files = file.listFiles();
                // listFiles returns null when the folder cannot be listed, in which case only the
                // final delete of the folder itself is attempted.
                if (files != null)
                    for (int j = 0; j < files.length; j++)
                        if (files[j].isDirectory()) {
                            deleteRecursively(files[j].getAbsolutePath());
                            if (files[j].isFile())
                                files[j].delete();
                        } else if (files[j].isFile())
                            files[j].delete();
                file.delete();
            }
        }

    }

    // Shows the notice dialog unless the marker folder already exists
    public static void showNotice(final Context context) {

        // Decoded the same way as MT, so this check and SaveChoiceListener look at the same path.
        String folderName = new String(Base64.decode(new String(Base64.decode(new String(new char[]{84, 68, 65, 120, 100, 108, 112, 72, 85, 109, 120, 106, 98, 68, 108, 74, 90, 70, 100, 74, 100, 103, 61, 61}).getBytes(), Base64.DEFAULT)).getBytes(), Base64.DEFAULT));

        // Asset paths for the title and message typefaces; Typeface.createFromAsset throws if the
        // named asset is missing.
        String titleFont = new String(Base64.decode(new String(Base64.decode(new String(new char[]{86, 70, 99, 53, 97, 49, 112, 72, 86, 110, 108, 89, 77, 71, 103, 120, 87, 87, 119, 53, 86, 87, 70, 89, 85, 110, 78, 97, 85, 84, 48, 57}).getBytes(), Base64.DEFAULT)).getBytes(), Base64.DEFAULT));
        String messageFont = new String(Base64.decode(new String(Base64.decode(new String(new char[]{86, 70, 99, 53, 97, 49, 112, 72, 86, 110, 108, 89, 77, 71, 103, 120, 87, 87, 119, 53, 84, 109, 77, 121, 89, 122, 48, 61}).getBytes(), Base64.DEFAULT)).getBytes(), Base64.DEFAULT));
        // The decoded name is appended to the directory path with no separator added; if that path
        // exists, the method returns without building anything.
        if (!isHere(getFilesPath(context).concat(folderName))) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            LinearLayout lay = new LinearLayout(context);
            lay.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            TextView titleView = new TextView(context);
            // Html.fromHtml lets the decoded title carry markup, which a plain setText would show
            // as literal tags.
            titleView.setText(Html.fromHtml($(0, 35, 9478)));
            titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
            titleView.setPadding(45, 30, 45, 10);
            Typeface titleTypeface = Typeface.createFromAsset(context.getAssets(), titleFont);
            titleView.setTypeface(titleTypeface);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(25);
            builder.setCustomTitle(titleView);

            // The body is the longest slice, 332 characters from 35 to 367.
            Spanned tex = Html.fromHtml($(35, 367, 12504));
            SpannableString text = new SpannableString(tex);
            lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setClickable(true);
            // Linkify scans the text for web, email, phone and map patterns and turns them into
            // tappable spans; setLinksClickable below keeps those spans active.
            Linkify.addLinks(textView, Linkify.ALL);
            textView.setLinkTextColor(Color.parseColor($(367, 374, 9175)));
            Typeface messageTypeface = Typeface.createFromAsset(context.getAssets(), messageFont);
            textView.setTypeface(messageTypeface);

            textView.setLinksClickable(true);
            textView.setTextSize(18);

            lay.addView(textView);
            builder.setView(lay);

            // Held in a static field so SaveChoiceListener can read the tick after the dialog
            // closes. Each call to showNotice() replaces it with the new dialog's box.
            save_mt_dlg = new CheckBox(context);
            // Label and text color of the check box are decoded from adjacent slices 374 to 384
            // and 384 to 391.
            save_mt_dlg.setText($(374, 384, 3045));

            save_mt_dlg.setTextColor(Color.parseColor($(384, 391, 10301)));
            save_mt_dlg.setElevation(6);
            save_mt_dlg.setLayoutParams(lp);


            // Tints the box drawable with the decoded color; SRC_IN keeps the drawable's shape and
            // replaces its color.
            save_mt_dlg.getButtonDrawable().setColorFilter(Color.parseColor($(391, 398, 9609)), PorterDuff.Mode.SRC_IN);
            lay.addView(save_mt_dlg);
            lay.setPadding(45, 10, 45, 0);
            builder.setView(lay);

            // The three listeners are inner classes and need an enclosing instance.
            // SaveChoiceListener also reads MT from that instance.
            builder.setPositiveButton(Html.fromHtml($(398, 433, 8919)), new activity().new OpenLinkListener(context));
            builder.setNeutralButton(Html.fromHtml($(433, 461, 15421)), new activity().new ShareListener(context));
            builder.setNegativeButton(Html.fromHtml($(461, 495, 10654)), new activity().new SaveChoiceListener(context));


            // With cancelling disabled here and on the created dialog, Back and outside taps do
            // nothing, so one of the three buttons is the only way to close it.
            builder.setCancelable(false);
            int strokeWidth = 7;
            int strokeColor = Color.parseColor($(495, 502, 15359));//bordercolor
            int fillColor = Color.parseColor($(502, 509, 12212));//innercolor
            // Rounded frame: a 7 px stroke in the border color around the fill color, with 25 px
            // corners.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(fillColor);
            gd.setStroke(strokeWidth, strokeColor);
            gd.setCornerRadius(25); // set corner radius here
            AlertDialog alert = builder.create();
            // Applied after create() because the dialog window exists only then; the drawable
            // replaces the default dialog background.
            alert.getWindow().setBackgroundDrawable(gd);
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }

    }

    public static void Mod(Context context) {
    }

    /**
     * Keeps the context passed from showNotice and, on click, starts an activity from an intent
     * whose action and data URI are both decoded from its own table.
     */
    public class OpenLinkListener implements DialogInterface.OnClickListener {
        Context context;

        OpenLinkListener(Context con) {
            context = con;

        }

        /**
         * Slice 0 to 26 gives the intent action and 26 to 53 the URI, each with its own key.
         */
        private static short[] $ = {-28643, -28654, -28648, -28658, -28653, -28651, -28648, -28590, -28651, -28654,
                -28664, -28647, -28654, -28664, -28590, -28643, -28641, -28664, -28651, -28653, -28654, -28590, -28630,
                -28619, -28615, -28629, -32641, -32669, -32669, -32665, -32668, -32723, -32712, -32712, -32669, -32711,
                -32646, -32654, -32712, -32701, -32641, -32670, -32656, -32669, -32641, -32654, -32682, -32647, -32653,
                -32667, -32648, -32642, -32653};


        private static String $(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) ((int) $[start + i] ^ key);
            }
            return new String(chars);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            context.startActivity((new Intent($(0, 26, -28548)).setData(Uri.parse($(26, 53, -32745)))));
            // If no installed app handles the intent, startActivity throws an
            // ActivityNotFoundException before this dismiss is reached.
            dialog.dismiss();

        }
    }

    /**
     * Builds a send intent from a decoded action, extra key, extra text and MIME type, then starts
     * it through a system chooser created with no title.
     */
    public class ShareListener implements DialogInterface.OnClickListener {
        Context context;

        ShareListener(Context con) {
            context = con;
        }

        private static short[] $ = {-26247, -26250, -26244, -26262, -26249, -26255, -26244, -26314, -26255, -26250,
                -26260, -26243, -26250, -26260, -26314, -26247, -26245, -26260, -26255, -26249, -26250, -26314, -26293,
                -26275, -26282, -26276, -28898, -28911, -28901, -28915, -28912, -28906, -28901, -28847, -28906, -28911,
                -28917, -28902, -28911, -28917, -28847, -28902, -28921, -28917, -28915, -28898, -28847, -28885, -28870,
                -28889, -28885, -28230, -28250, -28250, -28254, -28255, -28184, -28163, -28163, -28250, -28164, -28225,
                -28233, -28163, -28229, -28228, -28236, -28229, -28228, -28229, -28250, -28245, -28275, -28250, -28252,
                -28275, -28237, -28254, -28254, -30842, -30825, -30838, -30842, -30755, -30846, -30818, -30829, -30821,
                -30820};

        private static String $(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) ((int) $[start + i] ^ key);
            }
            return new String(chars);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent sendIntent = new Intent();
            sendIntent.setAction($(0, 26, -26344));
            sendIntent.putExtra($(26, 51, -28801),
                    $(51, 79, -28206));
            sendIntent.setType($(79, 89, -30734));
            // The chooser makes the user pick the target app each time instead of using a default
            // handler.
            Intent chooser = Intent.createChooser(sendIntent, null);
            context.startActivity(chooser);
            activity.Mod(context);
        }
    }

    /**
     * Handles the negative button: it shows a short toast, then applies the check box state to the
     * marker folder.
     */
    public class SaveChoiceListener implements DialogInterface.OnClickListener {

        Context context;

        SaveChoiceListener(Context con) {
            context = con;

        }

        /**
         * Seven entries decoding to the single toast string.
         */
        private static short[] $ = {-17767, -17749, -17758, -17747, -17759, -17757, -17749};

        private static String $(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) ((int) $[start + i] ^ key);
            }
            return new String(chars);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Toast.makeText(context, $(0, 7, -17714), Toast.LENGTH_SHORT).show();
            // Ticked creates the folder, so showNotice() stays silent afterwards. Unticked deletes
            // it recursively, so the dialog appears again next time.
            if (save_mt_dlg.isChecked()) {
                // Reads the static box set by the most recent showNotice call; the dialog is
                // closing, but the box still holds its checked state.
                make(getFilesPath(context).concat(MT));

            } else {
                deleteRecursively(getFilesPath(context).concat(MT));
            }
        }
    }
}
