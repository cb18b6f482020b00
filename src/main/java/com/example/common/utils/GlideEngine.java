package com.example.common.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image engine, handed to every picker in PhotoPickUtils. One shared instance.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
