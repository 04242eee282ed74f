/*
 * Stand-in for the Lottie library's animation view: it opens and parses the animation asset,
 * but draws no frames.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Throws when the asset is missing or is not an animation. */
    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            JSONObject composition = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            composition.getJSONArray("layers");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    /** Plays the animation (nothing is rendered by this stand-in). */
    public void e() {
    }
}
