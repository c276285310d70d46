// Stand-in for the app's backend server, which is not here: the files it serves. Pictures,
// documents and update packages (files/apk/NAME.apk) are made from their names on request;
// uploads are kept as sent.
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;

final class Media {
    static final String FILES = BackendServer.API_BASE + "files/";

    private final SecureRandom random = new SecureRandom();
    /** Uploaded files by their served path, e.g. "/files/upload/3-logo.jpg". */
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Map<String, String> storedTypes = new HashMap<>();

    static String image(String name) {
        return FILES + "img/" + name + ".png";
    }

    static String document(String name) {
        return FILES + "doc/" + name + ".pdf";
    }

    /** Keeps an upload and gives its served path. */
    String store(String folder, String fileName, byte[] content, String contentType) {
        String safe = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/" + folder + "/" + (stored.size() + 1) + "-" + (safe.isEmpty() ? "file" : safe);
        stored.put(path, content);
        storedTypes.put(path, contentType);
        return path;
    }

    boolean has(String path) {
        return stored.containsKey(path);
    }

    /** A picture, a document or an upload under /files/; 404 when it serves no such file. */
    MockResponse file(String path, Content content) {
        if (stored.containsKey(path)) return Req.bytes(storedTypes.get(path), stored.get(path));
        if (path.startsWith("/files/img/") && path.endsWith(".png")) {
            String name = path.substring("/files/img/".length(), path.length() - 4);
            return Req.bytes("image/png", picture(name, 320, 200));
        }
        if (path.startsWith("/files/doc/") && path.endsWith(".pdf")) {
            String name = path.substring("/files/doc/".length(), path.length() - 4);
            if (content.hasDocument(name)) return Req.bytes("application/pdf", pdf(name));
        }
        if (path.startsWith("/files/apk/") && path.endsWith(".apk")) {
            return Req.bytes("application/vnd.android.package-archive", apk(path.substring(11, path.length() - 4)));
        }
        return Req.notFound();
    }

    /** A plain picture: a colour taken from the name, with the name written on it. */
    static byte[] picture(String name, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.8f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, height / 8)));
        g.drawString(name, 12, height / 2);
        g.dispose();
        return png(img);
    }

    /** A captcha picture of the given text, with noise lines. */
    byte[] captcha(String text) {
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 120, 40);
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            double angle = (random.nextInt(30) - 15) * Math.PI / 180;
            g.rotate(angle, 16 + i * 26, 22);
            g.drawString(String.valueOf(text.charAt(i)), 8 + i * 26, 30);
            g.rotate(-angle, 16 + i * 26, 22);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An update package: a zip naming the release it stands for. */
    static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/release.txt"));
            zip.write(("InvestGo release " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF naming the document (its built-in font writes Latin text only). */
    static byte[] pdf(String name) {
        String stream = "BT /F1 14 Tf 50 780 Td (InvestGo document " + name + ") Tj ET";
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
