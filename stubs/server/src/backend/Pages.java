// Stand-in for the app's backend: everything that is not a JSON endpoint - the word hosts (words/{w}.json,
// kls_v1/{md5}, word/{md5}), H5 pages (news.html/page.html?key=..., agreements, FAQ, activity pages, the mall),
// media under /static/ (data/static, with byte ranges; static/qrcode.png?text= draws that text's QR code), and a logged 404 for paths nobody serves yet.
package backend;

import backend.Server.ApiError;
import backend.Server.Raw;
import backend.Server.Req;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

final class Pages {
    private Pages() {
    }

    static Object serve(Req r) throws Exception {
        Object word = ApiLearning.wordHost(r);
        if (word != null) return word;
        String p = r.path;
        if (p.equals("static/qrcode.png")) return new Raw(200, "image/png", qrCode(r.need("text")));
        if (p.startsWith("static/")) {
            File f = safe(new File(Server.dataDir, p));
            if (f != null && f.isFile()) return new Raw(200, type(f.getName()), Server.readFile(f));
            throw new ApiError(404, "no such file", 404);
        }
        if (p.endsWith(".html") || p.equals("mall") || p.startsWith("f/") || p.startsWith("pages/") || p.isEmpty()) {
            String key = r.str("key");
            File f = null;
            if (key != null) f = safe(new File(Server.dataDir, "pages/" + key + ".html"));
            if (f == null || !f.isFile()) {
                String name = p.isEmpty() ? "index" : p.replaceFirst("^pages/", "").replaceFirst("\\.html$", "");
                if (p.equals("mall")) name = "mall";
                if (p.startsWith("f/")) name = "feedback";
                f = safe(new File(Server.dataDir, "pages/" + name + ".html"));
                // Hosts that keep pages in folders (oss-public.../app-banner-article/activity.html): by file name.
                if ((f == null || !f.isFile()) && name.contains("/")) {
                    f = safe(new File(Server.dataDir, "pages/" + name.substring(name.lastIndexOf('/') + 1) + ".html"));
                }
            }
            if (f != null && f.getName().equals("mall.html")) {
                // The sell page's items come from the server's state: pages/mall.html gets the page for ?pageKey= in place of
                // its __SELL_PAGE__ placeholder (null for an unknown key).
                String html = new String(Server.readFile(f), StandardCharsets.UTF_8);
                Object page = r.str("pageKey") == null ? null : Server.store.sellPages.get(r.str("pageKey"));
                html = html.replace("__SELL_PAGE__", Json.write(page).replace("</", "<\\/"));
                return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
            if (f != null && f.isFile()) return new Raw(200, "text/html; charset=utf-8", Server.readFile(f));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.host + "</title></head><body><h1>"
                    + r.host + "</h1><p>本地环境没有这个页面：/" + p + "</p></body></html>";
            return new Raw(404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (p.matches("(?i).*\\.(png|jpe?g|mp3|mp4)$")) {
            // Media named outside /static/ (oss-public.../reading-forever-qr.png): data/static by file name.
            File f = safe(new File(Server.dataDir, "static/" + p.substring(p.lastIndexOf('/') + 1)));
            if (f != null && f.isFile()) return new Raw(200, type(f.getName()), Server.readFile(f));
        }
        if (p.equals("ping")) return "pong";
        Server.log("[UNSERVED] " + r.method + " " + r.host + "/" + p + " " + r.params);
        throw new ApiError(404, "no such endpoint: " + p, 404);
    }

    /** The QR code of text as a PNG, black on white, encoded by zxing as the app's invite cards are (BitmapUtils). */
    static byte[] qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static File safe(File f) throws Exception {
        String root = Server.dataDir.getCanonicalPath();
        String path = f.getCanonicalPath();
        return path.startsWith(root + File.separator) ? f : null;
    }

    static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
