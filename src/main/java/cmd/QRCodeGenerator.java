package cmd;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Builds QR code images with zxing.
 */
public class QRCodeGenerator {

	/** Size of the text written on the image */
	private int fontSize = 12;

	/**
	 * Returns a size x size QR code of the text, or null when the text cannot be encoded. With
	 * writeText the text is written at the foot of the image.
	 */
	public BufferedImage generateQRCodeImage(String text, int size, boolean writeText) {
		BufferedImage qrImage;
		try {
			// The size is used for both width and height, and zxing may leave a quiet margin
			// inside it. Only WriterException is caught here.
			qrImage = MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size));
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
		if (writeText) {
			Graphics2D g = qrImage.createGraphics();
			g.setColor(Color.black);
			g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, fontSize));
			int textWidth = g.getFontMetrics().stringWidth(text);
			// Centred across, with the baseline raised by the descent so letters stay inside the
			// bottom edge. For example, an image 200 wide and text 60 wide give x = 70. Text wider
			// than the image starts at a negative x and is clipped.
			g.drawString(text, (qrImage.getWidth() - textWidth) / 2, qrImage.getHeight() - g.getFontMetrics().getDescent());
			g.dispose();
		}
		return qrImage;
	}

	/**
	 * Writes the QR code of the text as a PNG file at path.
	 */
	public void generateQRCode(String text, int size, String path) {
		try {
			ImageIO.write(generateQRCodeImage(text, size, false), "png", new File(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
}
