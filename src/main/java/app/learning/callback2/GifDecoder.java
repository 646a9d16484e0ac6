package app.learning.callback2;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

/**
 * Decodes a GIF stream into full-canvas ARGB_4444 bitmaps, one per frame. Parser state lives in
 * the public fields between calls. Once status is not STATUS_OK it stays that way, and
 * readContents stops.
 */
public class GifDecoder {

    /*
     * File read status: OK.
     */
    public static final int STATUS_OK = 0;
    /*
     * File read status: format error.
     */
    public static final int STATUS_FORMAT_ERROR = 1;
    /*
     * File read status: no input stream.
     */
    public static final int STATUS_OPEN_ERROR = 2;

    /*
     * max decoder pixel stack size.
     */
    public static final int MAX_STACK_SIZE = 4096;

    /*
     * active color table.
     */
    public int[] activeColorTable;
    /*
     * Global color table.
     */
    public int[] globalColorTable;

    /*
     * Local color table.
     */
    public int[] localColorTable;

    /*
     * current frame decoded pixels.
     */
    public byte[] pixelIndices;

    /*
     * current status.
     */
    public int status;

    /*
     * input stream.
     */
    public InputStream in;
    /*
     * iterations read from the Netscape extension.
     */
    public int loopCount = 1;

    public int height; // full image height.
    public int width; // full image width.
    public Vector<GifFrame> frames; // frames read from current file.
    public int frameCount;
    public boolean globalColorTableFlag; // global color table used.
    public int globalColorTableSize; // size of global color table.
    public int frameLeft; // frame position from image descriptor.
    public int frameTop; // frame position from image descriptor.
    public int frameWidth; // frame width from image descriptor.
    public int frameHeight; // frame height from image descriptor.
    public int pixelAspect; // pixel aspect ratio from logical screen descriptor.
    public boolean localColorTableFlag; // local color table used.
    public int localColorTableSize; // size of local color table.
    public boolean interlace; // interlace flag.
    public int backgroundIndex; // background color index from logical screen descriptor.
    public int bgColor; // background color (used with local color table where no transparency).
    public byte[] pixelStack; // decoder stack.
    public byte[] suffix; // decoder tables.
    public short[] prefix;
    /**
     * Sized 256 because a sub-block's length byte is at most 255.
     */
    public byte[] blockBuffer = new byte[256]; // current data block.
    public int blockSize = 0; // block size.
    public int disposalMethod = 0;
    public int lastDisposalMethod = 0;
    public boolean transparentFlag = false;
    public int transparentIndex;
    public int delay = 0;
    public Bitmap image;
    public Bitmap previousImage;
    public int previousFrameLeft;
    public int previousFrameTop;
    public int previousFrameWidth;
    public int previousFrameHeight;
    public int previousBgColor;

    /*
     * A decoded frame and its delay.
     */
    private static class GifFrame {
        public Bitmap image;
        public int delay;

        public GifFrame(Bitmap im, int del) {
            image = im;
            delay = del;
        }
    }

    /*
     * Gets the first (or only) image read.
     */
    public Bitmap getBitmap() {
        return getFrame(0);
    }

    /*
     * Gets the image contents of frame
     */
    public Bitmap getFrame(int n) {
        // With no frames this returns null instead of dividing by zero. A positive index wraps:
        // with 5 frames, n = 7 gives frame 2.
        if (frameCount <= 0) return null;
        n = n % frameCount;
        return (frames.elementAt(n)).image;
    }

    /*
     * Returns the number of frames
     */
    public int getFrameCount() {
        return frameCount;
    }

    /*
     * Resets all object fields.
     */
    public void init() {
        status = STATUS_OK;
        frameCount = 0;
        frames = new Vector<>();
        globalColorTable = null;
        localColorTable = null;
    }

    /*
     *  Decodes LZW image data into pixel array which is stored in `pixelIndices`.
     */
    public void decodePixels() {
        int nullCode = -1;

        // For example, a 100x50 frame gives 5000 indices. The existing buffer is reused when it is
        // already large enough.
        int npix = frameWidth * frameHeight;

        if ((pixelIndices == null) || (pixelIndices.length < npix)) {
            pixelIndices = new byte[npix]; // allocate new pixel array.
        }
        // The tables hold 4096 entries, the 12-bit LZW code limit.
        if (prefix == null) prefix = new short[MAX_STACK_SIZE];   // allocate if necessary.
        if (suffix == null) suffix = new byte[MAX_STACK_SIZE];
        if (pixelStack == null) pixelStack = new byte[MAX_STACK_SIZE + 1];

        //  Initialize GIF data stream decoder.

        int dataSize = read();
        // dataSize 11 gives a starting code size of 12 bits, the largest allowed.
        if (dataSize < 0 || dataSize > 11) {
            // LZW codes are limited to 12 bits.
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // Example: dataSize 8 gives clear 256, end code 257, first free code 258, codeSize 9 and
        // codeMask 0x1FF.
        int clear = 1 << dataSize;
        int endOfInformationCode = clear + 1;
        int available = endOfInformationCode + 1;
        int oldCode = nullCode;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        // Root codes decode to themselves and have no prefix.
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        //  Decode GIF pixel stream.

        int datum = 0, bits = 0, count = 0, first = 0, top = 0, bi = 0, pi = 0;

        // A code's pixels are pushed onto pixelStack in reverse and popped one per iteration. A
        // new code is read only when the stack is empty.
        for (int i = 0; i < npix; ) {
            if (top == 0) {
                if (bits < codeSize) {
                    // Load bytes until there are enough bits for a code.
                    if (count == 0) {
                        // Read a new data block.
                        count = readBlock();
                        // A zero-length terminator or a failed read ends decoding. Pixels not
                        // reached are zeroed after the loop.
                        if (count <= 0) break;
                        bi = 0;
                    }
                    // Bytes enter datum from the low end, because GIF packs codes least
                    // significant bit first.
                    datum += (blockBuffer[bi] & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }

                // Get the next code.
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;

                // Interpret the code
                if ((code > available) || (code == endOfInformationCode)) break;
                if (code == clear) {
                    // Reset decoder.
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = nullCode;
                    continue;
                }
                // The first code after a clear is emitted directly and adds no table entry.
                if (oldCode == nullCode) {
                    pixelStack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // This code is not in the table yet. Its string is the previous string plus that
                // string's first pixel, which is pushed here.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                // Walks the prefix chain and pushes suffixes, so pixels pop out in stream order.
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;

                // Add a new string to the string table,
                if (available >= MAX_STACK_SIZE) break;
                pixelStack[top++] = (byte) first;
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                // The code widens when the next free code reaches a power of two. Example:
                // available 512 with mask 511 gives codeSize 10 and mask 1023. It never grows past
                // 12 bits.
                if (((available & codeMask) == 0)
                        && (available < MAX_STACK_SIZE)) {
                    codeSize++;
                    codeMask += available;
                }
                oldCode = inCode;
            }

            // Pop a pixel off the pixel stack.
            top--;
            pixelIndices[pi++] = pixelStack[top];
            i++;
        }

        // Pixels missing from truncated data become index 0.
        for (int i = pi; i < npix; i++) {
            pixelIndices[i] = 0; // clear missing pixels
        }
    }

    /*
     * Returns true if an error was encountered during reading/decoding
     */
    public boolean hasError() {
        return status != STATUS_OK;
    }

    /*
     * Reads a single image frame from input stream.
     */
    public void readFrame() {
        frameLeft = readShort(); // (sub)image position & size.
        frameTop = readShort();
        frameWidth = readShort();
        frameHeight = readShort();
        // A negative value means the stream ended. The size check keeps width times height within
        // an int, since decodePixels allocates that many indices.
        if (frameLeft < 0 || frameTop < 0 || frameWidth < 0 || frameHeight < 0
                || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
            return;
        }

        int packed = read();
        localColorTableFlag = (packed & 0x80) != 0; // 1 - local color table flag
        // The table size is 2^(n+1), so low bits 7 give 256 entries. It is computed even when no
        // local table is present.
        localColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1);
        interlace = (packed & 0x40) != 0; // 2 - interlace flag.

        if (localColorTableFlag) {
            localColorTable = readColorTable(localColorTableSize);
            activeColorTable = localColorTable;
        } else {
            activeColorTable = globalColorTable;        // fall back to global table
            // Without a local table, the background turns transparent when its index is the
            // transparent one.
            if (backgroundIndex == transparentIndex) {
                bgColor = 0;           // transparent background
            }
        }

        if (activeColorTable == null) {
            //No color table defined.
            status = STATUS_FORMAT_ERROR;
        }

        if (hasError()) return;

        // The transparent entry is zeroed only while this frame is decoded and composed. It is
        // restored below so the shared global table keeps its color.
        int save = 0;
        if (transparentFlag) {
            save = activeColorTable[transparentIndex];
            activeColorTable[transparentIndex] = 0;
        }

        decodePixels();

        // Consumes the rest of the image data through its terminator, so the next read lands on a
        // block introducer.
        skipBlocks();

        if (hasError()) return;

        // Counted before composing, because composeFrame uses frameCount to find the frame before
        // last.
        frameCount++;

        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        composeFrame();

        frames.addElement(new GifFrame(image, delay));

        if (transparentFlag) {
            activeColorTable[transparentIndex] = save;
        }
        // Must run after composing. It records this frame as the previous one and clears the
        // per-frame control values.
        saveFrameState();
    }

    /*
     * Reads next block.
     */
    public int readBlock() {
        // The length byte is 0 to 255, and 0 is the block terminator. At end of stream it is -1
        // and 0 is returned. The loop is needed because InputStream.read may return fewer bytes
        // than asked.
        blockSize = read();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {

                    count = in.read(blockBuffer, n, blockSize - n);

                    if (count == -1) break;

                    n += count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    /*
     * Main file parser.
     */
    public void readContents() {
        // read GIF file contents.
        boolean tobreak = false;
        // Each pass reads one introducer byte. The loop ends at trailer 0x3B or at the first
        // error.
        while (!tobreak && !hasError()) {
            int code = read();
            switch (code) {

                case 0x2C: // image separator
                    readFrame();
                    break;

                case 0x21: // extensions
                    code = read();
                    switch (code) {
                        case 0xf9: // graphics control extension
                            readGraphicControl();
                            break;

                        case 0xff: // application extension
                            readBlock();
                            String app = "";
                            // 8 bytes of application identifier plus 3 bytes of authentication
                            // code.
                            for (int i = 0; i < 11; i++) //  app id + auth code.
                            {
                                app += (char) blockBuffer[i];
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExtension();
                            } else {
                                skipBlocks(); // don't care.
                            }
                            break;

                        case 0xfe: // comment extension
                            skipBlocks();
                            break;

                        case 0x01: // plain text extension
                            skipBlocks();
                            break;

                        default: // uninteresting extension
                            skipBlocks();
                    }
                    break;

                case 0x3b: // end GIF file
                    tobreak = true;
                    break;

                // Any other byte, including -1 at end of stream, is a format error and ends the
                // loop.
                default:
                    status = STATUS_FORMAT_ERROR;
            }
        }
    }

    /*
     * Returns the looping number specified in the GIF
     */
    public int getLoopCount() {
        return loopCount;
    }

    /*
     * Returns the delay time in milliseconds of the i-th frame
     * Return -1 if the frame index is out of range
     */
    public int getDelay(int i) {
        // The result is also left in the delay field.
        delay = -1;
        if ((i >= 0) && (i < frameCount)) {
            delay = (frames.elementAt(i)).delay;
        }
        return delay;
    }

    /*
     * Reads Graphics Control Extension values
     */
    public void readGraphicControl() {
        read(); // block size.

        int packed = read(); // packed fields.
        // Disposal is in bits 2 to 4 and transparency in bit 0. Example: packed 0x09 gives
        // disposal 2 with transparency on.
        disposalMethod = (packed & 0x1c) >> 2; // disposal method.
        if (disposalMethod == 0) {
            disposalMethod = 1; // elect to keep old image if discretionary.
        }
        transparentFlag = (packed & 1) != 0;
        // The stream gives hundredths of a second, so 10 becomes 100 ms.
        delay = readShort() * 10; // delay in milliseconds.
        transparentIndex = read(); // transparent color index.
        read(); // block terminator.
    }

    /*
    * Main interface.
    *
    * Read animated GIF file from InputStream.
    */
    public int read(InputStream input0) {
        // Returns the final status. A null stream gives STATUS_OPEN_ERROR.
        init();
        if (input0 != null) {
            in = input0;
            readHeader();
            if (!hasError()) {
                readContents();
                if (frameCount < 0) {
                    status = STATUS_FORMAT_ERROR;
                }
            }
        } else {
            status = STATUS_OPEN_ERROR;
        }
        try {
            input0.close();
        } catch (Exception e) {
        }
        return status;
    }

    /*
     * Reads a short (2 bytes, LSB first).
     */
    public int readShort() {
        // read 16-bit value, LSB first
        return read() | (read() << 8);
    }

    /*
     * Read GIF file header information.
     */
    public void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            // Six bytes of signature and version, such as "GIF89a". Only the "GIF" prefix is
            // checked.
            id += (char) read();
        }
        if (!id.startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }

        readLogicalScreen();
        // The canvas must be non-empty and width times height must fit an int, since composeFrame
        // allocates that many pixels.
        if (width <= 0 || height <= 0 || (long) width * height > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
            return;
        }

        if (globalColorTableFlag && !hasError()) {
            globalColorTable = readColorTable(globalColorTableSize);
            if (globalColorTable != null) {
                // backgroundIndex is a byte (0 to 255) and the table always has 256 slots, so this
                // index stays in range.
                bgColor = globalColorTable[backgroundIndex];
            }
        }
    }

    /*
     * Reads Logical Screen Descriptor
     */
    public void readLogicalScreen() {
        width = readShort(); // logical screen size.
        height = readShort();
        int packed = read();
        globalColorTableFlag = (packed & 0x80) != 0; // global color table flag.
        // 2 << n equals 2^(n+1), so low bits 2 give 8 colors.
        globalColorTableSize = 2 << (packed & 7); // global color table size.
        backgroundIndex = read(); // background color index.
        pixelAspect = read(); // pixel aspect ratio.
    }

    /*
     * Reads Netscape extension to obtain iteration count.
     */
    public void readNetscapeExtension() {
        do {
            readBlock();
            // Sub-block ID 1 carries a 16-bit loop count, low byte first. For example, bytes 0x05
            // 0x00 give 5.
            if (blockBuffer[0] == 1) {
                // Loop count sub-block.

                int b1 = ((int) blockBuffer[1]) & 0xff;
                int b2 = ((int) blockBuffer[2]) & 0xff;
                loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /*
     * Saves current frame's state for next decoding.
     */
    public void saveFrameState() {

        lastDisposalMethod = disposalMethod;

        previousFrameLeft = frameLeft;
        previousFrameTop = frameTop;
        previousFrameWidth = frameWidth;
        previousFrameHeight = frameHeight;
        previousImage = image;

        previousBgColor = bgColor;

        // Resets the control-extension values, so a frame without its own extension gets no
        // transparency and zero delay.
        disposalMethod = 0;
        transparentFlag = false;
        delay = 0;
        localColorTable = null;
    }

    public void composeFrame() {
        int[] dest = new int[width * height];
        // Starts from a blank canvas when the last disposal is 0. Otherwise it starts from the
        // previous image. Disposal 2 clears that frame's rectangle, and 3 uses the frame before
        // last.
        if (lastDisposalMethod > 0) {
            if (lastDisposalMethod == 3) {
                // Use image before last.
                int n = frameCount - 2;
                if (n > 0)
                    previousImage = getFrame(n - 1);
                else
                    previousImage = null;
            }
            if (previousImage != null) {
                previousImage.getPixels(dest, 0, width, 0, 0, width, height);

                if (lastDisposalMethod == 2) {
                    // Fill last image rect area with background color
                    int c = 0;
                    if (!transparentFlag) {
                        c = previousBgColor;
                    }
                    // The cleared rectangle is clipped to the canvas bottom and right edge, so it
                    // never spills into the next row.
                    for (int i = 0; i < previousFrameHeight; i++) {
                        int row = previousFrameTop + i;
                        if (row >= height) break;
                        int rowEnd = row * width + width;
                        int n1 = row * width + previousFrameLeft;
                        int n2 = n1 + previousFrameWidth;
                        if (n2 > rowEnd) {
                            n2 = rowEnd;
                        }
                        for (int k = n1; k < n2; k++) {
                            dest[k] = c; // set pixels
                        }
                    }
                }
            }
        }

        //Copy each source line to the appropriate place in the destination
        int pass = 1;
        // Interlaced rows come in four passes: every 8th row from 0, every 8th from 4, every 4th
        // from 2, then every 2nd from 1. For height 8, source rows land on 0, 4, 2, 6, 1, 3, 5, 7.
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < frameHeight; i++) {
            int line = i;
            if (interlace) {
                while (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += frameTop;
            if (line < height) {
                int k = line * width;
                int dx = k + frameLeft; // start of line in dest
                int dlim = dx + frameWidth; // end of dest line
                // Clips the frame row at the canvas's right edge.
                if ((k + width) < dlim) {
                    dlim = k + width; // past dest edge
                }
                int sx = i * frameWidth;  // start of line in source
                while (dx < dlim) {
                    // map color and insert in destination
                    int index = ((int) pixelIndices[sx++]) & 0xff;
                    int c = activeColorTable[index];
                    // A zero entry leaves the underlying canvas pixel showing. Read colors are
                    // opaque, so only the zeroed transparent entry or an unfilled slot is zero.
                    if (c != 0) {
                        dest[dx] = c;
                    }
                    dx++;
                }
            }
        }
        image = Bitmap.createBitmap(dest, width, height, Bitmap.Config.ARGB_4444);
    }

    /*
     * Skips variable length blocks up to and including next zero length block.
     */
    public void skipBlocks() {
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }

    /*
     * Reads color table as 256 RGB integer values
     */
    public int[] readColorTable(int ncolors) {
        // Needs all 3*ncolors bytes before end of stream, or it sets a format error and returns null. The
        // table always has 256 slots, so any byte index is in range. Slots past ncolors stay 0.
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int blen = 0;

        try {
            int count;
            while (blen < nbytes && (count = in.read(c, blen, nbytes - blen)) > 0) {
                blen += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (blen < nbytes) {
            status = STATUS_FORMAT_ERROR;
        } else {
            tab = new int[256];
            int i = 0, j = 0;

            while (i < ncolors) {
                tab[i++] = (0xff000000) | // opaque alpha
                        ((c[j++] & 0xff) << 16) |  // red
                        (((int) c[j++] & 0xff) << 8)  // green
                        |
                        (((int) c[j++] & 0xff)); // blue
            }
        }
        return tab;
    }

    /*
     * Reads a single byte from the input stream
     */
    public int read() {
        // Returns -1 at end of stream. An exception returns 0 and sets a format error.
        int curByte = 0;
        try {
            curByte = in.read();
        } catch (Exception e) {
            curByte = 0;
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }
}
