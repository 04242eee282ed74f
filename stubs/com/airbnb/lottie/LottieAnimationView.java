/*
 * Stand-in for the Lottie library's animation view: it opens and parses the animation asset and
 * shows its solid layer's colour over the view, but plays no frames.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the asset's solid layer; throws when the asset is missing or is not an animation. */
    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            JSONObject composition = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray layers = composition.getJSONArray("layers");
            for (int n = 0; n < layers.length(); n++) {
                if (layers.getJSONObject(n).optInt("ty") == 1) {
                    setImageDrawable(new ColorDrawable(Color.parseColor(layers.getJSONObject(n).getString("sc"))));
                    return;
                }
            }
            setImageDrawable(null);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    /** Plays the animation (nothing is rendered by this stand-in). */
    public void playAnimation() {
    }
}
