/*
 * Replaces PdfDocument under Robolectric so the app's PDF export produces a real file. startPage
 * gives each page a white bitmap and returns a Page whose canvas draws onto it. finishPage and
 * close do nothing, and writeTo serialises every page collected so far as a single image per page.
 * The objects are numbered by the order in which object() is called: catalog 1, page tree 2, then
 * three per page starting at 3. For page i these are the page (3+3i), its content stream (4+3i)
 * and its image (5+3i); for example, the second page uses 6, 7 and 8.
 */
package id.co.alrevia.sipoint.money;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Device stand-in: Robolectric's runtime has no PDF engine behind android.graphics.pdf.PdfDocument, so
 * this shadow draws each page on a bitmap canvas and writes the pages as a PDF of page images.
 */
@Implements(PdfDocument.class)
public class PdfEngine {
    /**
     * Pages in the order they were started; writeTo emits them in this order.
     */
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // The written image drops alpha, so pages start white rather than transparent black.
        page.eraseColor(Color.WHITE);
        pages.add(page);
        // Page has no public constructor, so it is built reflectively with the canvas that draws
        // onto the bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(page)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    /**
     * Drawing has already landed in the bitmap, so nothing needs to happen when a page finishes.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Uses the same 3+3i numbering as the page objects written in the loop below.
        for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        write(pdf, "%PDF-1.4\n");
        // Must be the first object so that it gets number 1, which the trailer names as Root.
        object(pdf, offsets, "<</Type/Catalog/Pages 2 0 R>>", null);
        object(pdf, offsets, "<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>", null);
        for (int i = 0; i < pages.size(); i++) {
            Bitmap b = pages.get(i);
            int w = b.getWidth(), h = b.getHeight();
            // The MediaBox equals the bitmap size, so one pixel maps to one PDF unit.
            object(pdf, offsets, "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</Im0 "
                    + (5 + 3 * i) + " 0 R>>>>/Contents " + (4 + 3 * i) + " 0 R>>", null);
            // Scales the unit image space to w×h at the origin, which makes the image fill the
            // page.
            byte[] draw = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII);
            object(pdf, offsets, "<</Length " + draw.length + ">>", draw);
            int[] argb = new int[w * h];
            // Reads rows of exactly w pixels (stride w), so the array holds the pixels top to
            // bottom without gaps.
            b.getPixels(argb, 0, w, 0, 0, w, h);
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            // The try block closes the deflater before rgb.size() is read, so the length includes
            // the final compressed bytes.
            try (DeflaterOutputStream z = new DeflaterOutputStream(rgb)) {
                for (int p : argb) {
                    // write(int) keeps only the low 8 bits, so the three shifts emit red, green
                    // and blue and drop alpha.
                    z.write(p >> 16);
                    z.write(p >> 8);
                    z.write(p);
                }
            }
            // DeflaterOutputStream produces zlib data, which is what FlateDecode expects.
            object(pdf, offsets, "<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode/Length " + rgb.size() + ">>", rgb.toByteArray());
        }
        // The cross-reference table starts here, and startxref must point to this byte offset.
        int xref = pdf.size();
        // Entry 0 is the required free entry, so the table and Size count one more than the
        // objects written.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        // Each entry is 20 bytes: a 10-digit offset, a space, a 5-digit generation, a space, "n",
        // a space and a newline.
        for (int offset : offsets) write(pdf, String.format("%010d 00000 n \n", offset));
        write(pdf, "trailer\n<</Size " + (offsets.size() + 1) + "/Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    /**
     * Records the offset before writing the object, so that offsets.size() after the add is the
     * object's number, starting at 1.
     */
    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] stream) {
        offsets.add(pdf.size());
        write(pdf, (offsets.size()) + " 0 obj\n" + dict + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            pdf.writeBytes(stream);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String s) {
        // PDF keywords and dictionaries are ASCII, so this encoding keeps the byte offsets equal
        // to the character counts.
        pdf.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
