package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Resizes images by nearest-neighbour sampling.
 */
public final class ImageScaler {

    private ImageScaler() {
    }

    /**
     * Returns the image scaled to newWidth, with the height changed in the same ratio (at least
     * one pixel). The source itself is returned when the width is already right or newWidth is not
     * positive. Transparency is kept.
     */
    public static Image scale(Image source, int newWidth) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (newWidth <= 0 || newWidth == width) {
            return source;
        }
        // The height keeps the ratio, e.g. 100x50 scaled to width 40 gives 40x20.
        int newHeight = height * newWidth / width;
        if (newHeight < 1) {
            newHeight = 1;
        }
        // Both pixel arrays are held in memory at once, one for the source and one for the result.
        int[] src = new int[width * height];
        source.getRGB(src, 0, width, 0, 0, width, height);
        int[] dst = new int[newWidth * newHeight];
        for (int y = 0; y < newHeight; y++) {
            // Integer division truncates, so the source row stays below height.
            int srcRow = (y * height / newHeight) * width;
            int dstRow = y * newWidth;
            for (int x = 0; x < newWidth; x++) {
                // Columns map the same way, e.g. width 100 to 40 samples every 2.5th column,
                // rounded down.
                dst[dstRow + x] = src[srcRow + x * width / newWidth];
            }
        }
        return Image.createRGBImage(dst, newWidth, newHeight, true);
    }
}
