/*
 * Stand-in for an obfuscated image loader: c_2.a(context).a(url).a(imageView) reads the image at
 * the URL and sets it on the view. It reads at once, on the caller's thread.
 */
package com.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class c_2 {

    private String url;

    public static c_2 a(Context context) {
        return new c_2();
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView imageView) {
        try (InputStream in = new URL(url).openStream()) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalStateException("cannot load " + url, e);
        }
    }
}
