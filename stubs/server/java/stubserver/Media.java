// Stand-in for the app's own backend (test only): generated pictures (slider captcha, image
// placeholders) and the update package.
package stubserver;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Media {
    static final int CAPTCHA_W = 300;
    static final int CAPTCHA_H = 150;
    /** ImageVerifyActivity sizes the piece to 0.327 of the background height. */
    static final int PIECE = (int) (CAPTCHA_H * 0.327);

    private Media() {}

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * The slider puzzle for an offset in percent of the travel (background width minus piece)
     * and a top padding in percent of the height: {normal (with the hole), small (the piece)} as
     * Base64 PNG.
     */
    static String[] captcha(double offsetPercent, int topPercent, int seed) throws IOException {
        BufferedImage bg = new BufferedImage(CAPTCHA_W, CAPTCHA_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        Color a = Color.getHSBColor((seed % 360) / 360f, 0.45f, 0.85f);
        Color b = Color.getHSBColor(((seed + 140) % 360) / 360f, 0.5f, 0.55f);
        g.setPaint(new GradientPaint(0, 0, a, CAPTCHA_W, CAPTCHA_H, b));
        g.fillRect(0, 0, CAPTCHA_W, CAPTCHA_H);
        g.setColor(new Color(255, 255, 255, 90));
        for (int i = 0; i < 8; i++) g.fillOval((seed * 37 + i * 53) % CAPTCHA_W, (seed * 11 + i * 29) % CAPTCHA_H, 30, 30);
        int x = (int) Math.round(offsetPercent / 100.0 * (CAPTCHA_W - PIECE));
        int y = (int) Math.round(topPercent / 100.0 * CAPTCHA_H);
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = piece.createGraphics();
        pg.drawImage(bg.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        pg.setColor(Color.WHITE);
        pg.drawRect(0, 0, PIECE - 1, PIECE - 1);
        pg.dispose();
        g.setColor(new Color(0, 0, 0, 120));
        g.fillRect(x, y, PIECE, PIECE);
        g.dispose();
        return new String[]{base64(bg), base64(piece)};
    }

    /** A plain one-colour picture for any /storage/... image path. */
    static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((Math.abs(path.hashCode()) % 360) / 360f, 0.25f, 0.8f));
        g.fillRect(0, 0, 200, 150);
        g.dispose();
        return png(img);
    }

    /** Bytes served as an update package: a zip holding the version it stands for. */
    static byte[] apk(String versionName, int versionCode) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bo)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionName=" + versionName + "\nversionCode=" + versionCode + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bo.toByteArray();
    }

    private static String base64(BufferedImage img) throws IOException {
        return Base64.getEncoder().encodeToString(png(img));
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }
}
