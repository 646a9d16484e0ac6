/*
 * Holds the medal poster as parsed fields. AchievementBean carries the medal and the QR path.
 * MedalBean keeps the image path and the layout as a raw string, and ConfigMsg with its four Box
 * values is that layout once parsed. Every type is Serializable, so any nested value must be too.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * The study medal poster (user/get-study-medal-and-qr): the medal image with its layout (a JSON
 * string that parses into ConfigMsg) and the user's QR code.
 */
public class AchievementBean implements Serializable {

    public MedalBean medal;
    public String qrPath;

    public MedalBean getMedal() {
        return medal;
    }

    public String getQrPath() {
        return qrPath;
    }

    public static class MedalBean implements Serializable {
        public String path;
        /**
         * Kept as unparsed JSON; a caller must parse it into ConfigMsg before reading any
         * position.
         */
        public String configMsg;

        public String getPath() {
            return path;
        }

        public String getConfigMsg() {
            return configMsg;
        }
    }

    /**
     * Sizes and places (px on the background image) of the poster's parts.
     */
    public static class ConfigMsg implements Serializable {
        /**
         * Each part is its own Box; a key missing from the layout JSON leaves that Box null.
         */
        public Box background;
        public Box profile;
        public Box qr;
        public Box name;

        public Box getBackground() {
            return background;
        }

        public Box getProfile() {
            return profile;
        }

        public Box getQr() {
            return qr;
        }

        public Box getName() {
            return name;
        }
    }

    /**
     * x and y give a part's top-left corner and width and height its size, in background pixels. A
     * key missing from the JSON leaves its int at 0 and color at null, so a reader must treat 0 as
     * unset.
     */
    public static class Box implements Serializable {
        public int x;
        public int y;
        public int width;
        public int height;
        public int radius;
        public int size;
        public String color;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getRadius() {
            return radius;
        }

        public int getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }
    }
}
