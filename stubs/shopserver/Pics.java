// Stands in for the app's shop server, which can't be had here: draws its placeholder images and captchas.
package shopserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class Pics {
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Pics() {
    }

    /** A solid colour picture named by its path, e.g. "goods_1001_2" → 400x400 with "GOODS 1001 2". */
    static byte[] placeholder(String name) {
        return CACHE.computeIfAbsent(name, n -> {
            String kind = n.contains("_") ? n.substring(0, n.indexOf('_')) : n;
            int w = 400, h = 400;
            if (kind.equals("banner")) { w = 750; h = 400; }
            else if (kind.equals("ad")) { w = 720; h = 1280; }
            else if (kind.equals("news")) { w = 480; h = 300; }
            else if (kind.equals("avatar") || kind.equals("owner")) { w = 160; h = 160; }
            int hash = n.hashCode();
            Color bg = Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.85f);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(bg);
            g.fillRect(0, 0, w, h);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(14, w / 12)));
            String word = n.replace('_', ' ').toUpperCase();
            FontMetrics fm = g.getFontMetrics();
            g.drawString(word, Math.max(4, (w - fm.stringWidth(word)) / 2), (h + fm.getAscent()) / 2);
            g.dispose();
            return encode(img);
        });
    }

    /** The image captcha: the code in dark letters over a few noise lines. */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random rnd = new Random(code.hashCode());
        g.setColor(new Color(240, 240, 232));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
        }
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(rnd.nextInt(90), rnd.nextInt(90), 60 + rnd.nextInt(90)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + rnd.nextInt(6) - 3);
        }
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
