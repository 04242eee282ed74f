/*
 * Shows one of ten wallpaper drawables per page, starting from the param1 argument, with arrow
 * buttons that move pageIndex and refresh the image and counter. pageIndex is the state every
 * handler shares: the set-as action reads it when the user confirms, and the download action reads
 * it for the file name. Set-as asks for confirmation before replacing the system wallpaper;
 * download either requests storage permission or saves the shown image as a PNG and has the media
 * scanner index it. A banner ad loads each time the view is created.
 */
package com.gartatra.island.notch.android_ios.dynamicisland.wall;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gartatra.island.notch.android_ios.dynamicisland.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenSlidePageFragment extends Fragment {
    /**
     * Requested together, with request code 1, when write permission is missing.
     */
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Index i is shown as page i + 1 of 10, so this list must keep ten entries for the counter
     * text and the arrow limits to match.
     */
    public final int[] wallpaperIds = {
            R.drawable.deeppurple,
            R.drawable.wht,
            R.drawable.gold,
            R.drawable.silver,
            R.drawable.blu,
            R.drawable.reed,
            R.drawable.blck,
            R.drawable.prpl,
            R.drawable.spaceblack,
            R.drawable.purple
    };
    /**
     * Must stay 0 to 9 since it indexes wallpaperIds; arguments set it once and the arrows move it
     * afterward.
     */
    public int pageIndex;
    public AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the page stays at 0.
            this.pageIndex = arguments.getInt("param1", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper, viewGroup, false);

        final TextView textView = (TextView) inflate.findViewById(R.id.vc_text);
        ImageView imgs = (ImageView) inflate.findViewById(R.id.imgs);
        ImageView imgLeft = (ImageView) inflate.findViewById(R.id.imgLeft);
        ImageView imgRight = (ImageView) inflate.findViewById(R.id.imgRight);

        adView = inflate.findViewById(R.id.adViewWall);
        AdRequest configuration = new AdRequest.Builder().build();
        adView.loadAd(configuration);


        LinearLayout downloadLayout = inflate.findViewById(R.id.download);
        LinearLayout setAs = inflate.findViewById(R.id.setAs);

        setAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Set as Wallpaper?");
                builder.setMessage("Do you want to add this image as a WallPaper?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WallpaperManager myWallpaperManager
                                = WallpaperManager.getInstance(getContext());
                        // Reads pageIndex when Yes is tapped, not when the dialog opened, and each
                        // drawable must be a BitmapDrawable or the cast throws.
                        Bitmap bitmap =  ((BitmapDrawable)getResources().getDrawable(wallpaperIds[pageIndex])).getBitmap();
                        try {
                            myWallpaperManager.setBitmap(bitmap);
                            Toast.makeText(getContext(),"Wallpaper changed",Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new ScreenSlidePageFragmentSetAsDismissListener());
                builder.show();
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap only asks for permission, and the fragment's context must be an
                // Activity for that request; nothing is saved on it.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) getContext(), storagePermissions, 1);
                } else {
                    // Saves the view's rendered drawing cache, so the file holds the image as
                    // displayed rather than the drawable's full bitmap.
                    imgs.buildDrawingCache();
                    Bitmap saveBitmap = imgs.getDrawingCache();
                    FileOutputStream fileOutputStream = null;
                    try {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1DynamicIsland" + File.separator);
                        file.mkdirs();
                        // The resource id is an int, so the name is the folder's prefix followed
                        // by the id's decimal digits, then .png.
                        String targetFileName = "1DynamicIsland" + wallpaperIds[pageIndex];
                        if (targetFileName.contains(".webp")){
                            targetFileName = targetFileName.replaceAll(".webp","");
                        }
                        File targetFile = new File(file, targetFileName + ".png");
                        // Saving the same page twice overwrites the earlier file, since the name
                        // depends only on the resource id.
                        fileOutputStream = new FileOutputStream(targetFile);
                        saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        Toast.makeText(getContext(), "Downloaded", Toast.LENGTH_SHORT).show();
                        String path = targetFile.getPath();
                        // Scanning the new path lets the media store list the file.
                        MediaScannerConnection.scanFile(getContext(), new String[]{path}, null, new ScreenSlidePageFragmentScanListener());

                    } catch (Exception e) {
                        // Any failure in folder creation, writing or scanning lands here with one
                        // generic message.
                        Toast.makeText(getContext(), " Error :(", Toast.LENGTH_LONG).show();
                    }
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        imgs.setImageResource(wallpaperIds[pageIndex]);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the first page, so moving back stops there; from index 3 it goes to 2
                // and shows 3 /10.
                if(pageIndex != 0) {
                    if (pageIndex >= 1 && pageIndex <= 10) {
                        pageIndex = pageIndex - 1;
                        imgs.setImageResource(wallpaperIds[pageIndex]);
                        textView.setText((pageIndex + 1) + " /10");
                    }
                }
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward only up to the last index, 9 for ten entries.
                if(pageIndex >= 0 && pageIndex < wallpaperIds.length-1){
                    pageIndex = pageIndex + 1;
                    imgs.setImageResource(wallpaperIds[pageIndex]);
                    textView.setText((pageIndex + 1) + " /10");
                }
            }
        });

        // The no-op listener makes the counter clickable without any action.
        textView.setOnClickListener(new ScreenSlidePageFragmentNoOpClickListener());


        inflate.setTranslationX(((float) inflate.getWidth()) * (((float) this.pageIndex) * -1.0f));
        // Counter shows pageIndex + 1, so index 0 reads 1/10.
        textView.setText((pageIndex + 1) + "/10");

        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
