/*
 * Reads every pixel into one array, recolours its red, green and blue by the chosen case with
 * alpha kept, then writes the array back.
 */
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/** Stand-in for the maker's image-edit library: its eleven colour filters, applied in place. */
public class PhotoProcessing {

    /** Applies filter 1 to 11 to the mutable bitmap; 0, the original, never comes here. */
    public static void a(Bitmap bitmap, int filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            // A number outside 1 to 11 matches no case, so its pixels go back unchanged.
            switch (filter) {
                case 1: // black and white
                    r = g = b = grey;
                    break;
                case 2: // old photo
                    r = clamp(grey + 40);
                    g = clamp(grey + 20);
                    b = clamp(grey - 20);
                    break;
                case 3: // inverted
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                case 4: // warm
                    r = clamp(r + 30);
                    b = clamp(b - 30);
                    break;
                case 5: // cool
                    r = clamp(r - 30);
                    b = clamp(b + 30);
                    break;
                case 6: // bright
                    r = clamp(r * 5 / 4);
                    g = clamp(g * 5 / 4);
                    b = clamp(b * 5 / 4);
                    break;
                case 7: // dark
                    r = r * 3 / 4;
                    g = g * 3 / 4;
                    b = b * 3 / 4;
                    break;
                case 8: // strong contrast
                    r = clamp((r - 128) * 3 / 2 + 128);
                    g = clamp((g - 128) * 3 / 2 + 128);
                    b = clamp((b - 128) * 3 / 2 + 128);
                    break;
                case 9: // sketch: black or white
                    r = g = b = grey < 128 ? 0 : 255;
                    break;
                case 10: // red and blue swapped
                    int red = r;
                    r = b;
                    b = red;
                    break;
                case 11: // colour blocks: four levels a channel
                    r &= 0xC0;
                    g &= 0xC0;
                    b &= 0xC0;
                    break;
            }
            pixels[i] = (c & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
