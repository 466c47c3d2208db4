/*
 * Builds ESC/POS byte sequences for a receipt printer and writes them to an output stream, such as
 * a Bluetooth socket's. Plain text goes through an OutputStreamWriter in the chosen charset, while
 * column rows, item rows and images are built as GBK or raster bytes and written straight to the
 * same stream, so the writer has to be flushed before each raw write to keep output in order. The
 * static methods open a printer on a socket and lay out whole receipts from these primitives,
 * placing right-hand values at dot positions computed from an estimated text width.
 */
package com.obdenix.uubaoku.util;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.obdenix.uubaoku.module.catering.model.QucanDetail;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 小票机制票工具类
 */

public class ReceiptPrinter {

	/**
	 * Both fields send to the same stream; the writer buffers and the stream write does not, so
	 * unflushed writer bytes would land after a raw write issued later.
	 */
	private OutputStreamWriter writer = null;
	private OutputStream stream = null;

	public ReceiptPrinter(OutputStream stream, String charset)
			throws IOException {
		writer = new OutputStreamWriter(stream, charset);
		this.stream = stream;

		initPrinter();
	}

	public void writeRaw(byte[] content) throws IOException {
		// Writes straight to the stream with no flush, unlike writeRawAndFlush.
		stream.write(content);
	}

	public void writeRawAndFlush(byte[] content) throws IOException {
		stream.write(content);
		stream.flush();
	}

	public void initPrinter() throws IOException {
		// ESC @, which in ESC/POS clears earlier print settings; the constructor sends it so each
		// printer object starts from defaults.
		writer.write(0x1b);
		writer.write(0x40);
		writer.flush();
	}

	public void feedLines(int lines) throws IOException {
		for ( int i = 0; i < lines; i++ ) {
			writer.write("\n");
		}
		writer.flush();
	}
	public void newLine() throws IOException {
		feedLines(1);
	}
	public void writeTabs(int i) throws IOException {
		for ( int j = 0; j < i; j++ )
			writer.write("\t");
		writer.flush();
	}
	/**
	 * ESC $ nL nH sets the absolute horizontal print position as a little-endian 16-bit value; for
	 * 300 this gives nL 44 and nH 1, since 1*256+44 = 300.
	 */
	public byte[] positionCommand(int position) throws IOException {
		byte[] s = new byte[4];
		s[0] = 0x1b;
		s[1] = 0x24;
		s[2] = (byte) (position % 256);
		s[3] = (byte) (position / 256);

		return s;
	}
	public byte[] toGbkBytes(String s) throws IOException {
		return s.getBytes("GBK");
	}

	/**
	 * Estimates printed width by character class: each Han character counts 24 units and any other
	 * character 12, so "订单号:" is 3*24+12 = 84.
	 */
	private int measureWidth(String s)
	{
		int length = 0;
		for(int i=0;i<s.length();i++){
			if(Character.UnicodeScript.of(s.charAt(i)) == Character.UnicodeScript.HAN)
			{
				length+=24;
			}else {
				length+=12;
			}
		}
		return length;
	}
	public int remainingWidth(String s)
	{
		// Start position that makes s end at unit 384; for "9998.00", 7*12 = 84, so the value
		// starts at 300.
		return 384-measureWidth(s);
	}

	public void writeText(String text) throws IOException {
		writer.write(text);
		writer.flush();
	}
	//对齐方式
	public void setAlignment(int i) throws IOException {
		//设置对齐方式
		//- (0 左边, 1 中间, 2 右边)
		writer.write(0x1b);
		// ESC a n with n 0 left, 1 centre, 2 right; these bytes are not flushed here and go out
		// with the next flushing call.
		writer.write(0x61);
		writer.write(i);
	}


	public void writeLargeText(String s) throws IOException {
		//设置大字符
		writer.write(0x1b);
		// ESC ! with mode byte 0x2b before the text and ESC ! 0 after it, so only s is printed in
		// the enlarged mode.
		writer.write(0x21);
		writer.write(0x2b);
		writer.write(s);
		writer.write(0x1b);
		writer.write(0x21);
		writer.write(0x00);
		writer.flush();
	}
	public void writeLine(String s) throws IOException {
		writer.write(s);
		writer.flush();
	}

	public void printRow(String left, String right) throws IOException {
		// Packs the left text, an ESC $ jump and the right text, in that order, into one array so
		// the right text ends on the right edge; each copy advances cursor by that piece's byte
		// count.
		byte[] cmd = new byte[100];
		int cursor = 0;
		byte[] leftBytes = toGbkBytes(left);
		System.arraycopy(leftBytes, 0, cmd, cursor, leftBytes.length);
		cursor+=leftBytes.length;
		byte[] positonBytes = positionCommand(remainingWidth(right));
		System.arraycopy(positonBytes, 0, cmd, cursor, positonBytes.length);
		cursor+=positonBytes.length;
		byte[] rightBytes = toGbkBytes(right);
		System.arraycopy(rightBytes, 0, cmd, cursor, rightBytes.length);
		cursor+=rightBytes.length;

		writeRaw(cmd);
	}
	public void printItem(String title, String amount, String price) throws IOException {
		byte[] cmd = new byte[200];
		int cursor = 0;

		byte[] seperator = new byte[]{};
		System.arraycopy(seperator, 0, cmd, cursor, seperator.length);
		cursor+=seperator.length;

		byte[] title_bytes = toGbkBytes(title);
		System.arraycopy(title_bytes, 0, cmd, cursor, title_bytes.length);
		cursor+=title_bytes.length;


		//goto column 2
		int titleLen = measureWidth(title);
		// Width used on the last wrapped line of the title: "iphone6" gives 84 and 8 Han
		// characters give 192, both keeping amount on the line; 9 Han characters give 216, over
		// half of 384, so amount moves to a new line, as it also does when the width is an exact
		// multiple of 384, an empty title included.
		int lastLineRemaining = titleLen%384;

		if(lastLineRemaining>192||lastLineRemaining==0)
		{
			//put in next line
			amount = "\n  \t\t"+amount;
		}
		// The quantity column starts at unit 236.
		byte[] midTab = positionCommand(236);
		System.arraycopy(midTab, 0, cmd, cursor, midTab.length);
		cursor+=midTab.length;
		byte[] amountBytes = toGbkBytes(amount);
		System.arraycopy(amountBytes, 0, cmd, cursor, amountBytes.length);
		cursor+=amountBytes.length;

		// Price is right-aligned as in printRow: "4999.00" is 84 units wide and starts at 300.
		byte[] posPrice = positionCommand(remainingWidth(price));
		System.arraycopy(posPrice, 0, cmd, cursor, posPrice.length);
		cursor+=posPrice.length;
		byte[] priceBytes = toGbkBytes(price);
		System.arraycopy(priceBytes, 0, cmd, cursor, priceBytes.length);
		cursor+=priceBytes.length;

		writeRaw(cmd);
	}
	public void printDivider() throws IOException {
		// 32 dashes at 12 units each make 384, one full line.
		writeText("--------------------------------");
	}

	public void printBitmap(Bitmap bitmap) throws IOException {
		// The image is first redrawn into a 320x320 square, then sent as 24-dot raster bands with
		// a single flush.
		writeRawAndFlush(toRasterBytes(fitToPaper(bitmap)));
	}

	/*
	ESC 3 0 (no line spacing), ESC a 1 (center), then per 24-dot band:
	ESC * 33 nL nH [3 bytes per column], LF; finally ESC 2 (default spacing)
	*/
	private byte[] toRasterBytes(Bitmap bitmap) {
		// The buffer starts zeroed, which the bit-shifting loop below depends on, since it doubles
		// the existing byte before adding each bit.
		byte[] b = new byte[bitmap.getWidth() * bitmap.getHeight()/8+1000];
		int cursor = 0;
		b[cursor++] = 27;
		b[cursor++] = 51;
		b[cursor++] = 0;

		b[cursor++] = 27;
		b[cursor++] = 97;
		b[cursor++] = 1;
		// Float division rounds the band count up: a 320-pixel height gives 13.33, so 14 bands are
		// sent and rows 320 to 335 of the last band come out blank from pixelBit.
		for ( int l = 0; l < bitmap.getHeight()/24f; l++ ) {//line
			//print line
			b[cursor++] = 27;
			b[cursor++] = 42;
			b[cursor++] = 33;
			// nL and nH give the column count; 320 columns become 64 and 1.
			b[cursor++] = (byte) (bitmap.getWidth() % 256);
			b[cursor++] = (byte) (bitmap.getWidth() / 256);

			for ( int i = 0; i < bitmap.getWidth(); i++ ) {//column

				for ( int j = 0; j < 3; j++ ) {//3x8 - 24 vert dots

					for ( int k = 0; k < 8; k++ ) {//8 vert dots per byte
						byte bb = pixelBit(i, l*24 + j*8 + k, bitmap);
						// Doubling and adding shifts each bit in from the right, so after 8 steps
						// the top pixel of the 8 sits in the most significant bit.
						b[cursor] = (byte) (b[cursor] + b[cursor] + bb);
					}
					cursor++;
				}
			}
			b[cursor++] = 10;
		}
		b[cursor++] = 27;
		b[cursor++] = 50;
		byte[] c  = new byte[cursor];
		// Only the cursor bytes actually filled are returned.
		System.arraycopy(b, 0, c, 0, cursor);
		return c;
	}

	private byte pixelBit(int i, int j, Bitmap bitmap) {
		// Coordinates past the bitmap, as in the padded last band, print as blank.
		if ( i < bitmap.getWidth() && j < bitmap.getHeight() ) {
			int color = bitmap.getPixel(i, j);
			// Alpha is ignored; only the red, green and blue channels count.
			int r = (color & 0xff0000) >> 16;
			int g = (color & 0xff00) >> 8;
			int b = (color & 0xff);

			int lum = luminance(r, g, b);
			// Dark pixels print: black gives luminance 0 and a dot, white gives 255 and none.
			return (byte) (lum < 128 ? 1 : 0);
		}
		return 0;
	}

	private int luminance(int r, int g, int b) {
		// The weights add up to 1, so the result stays within 0 to 255; pure red 255 gives 76.
		return (int) (r*0.299 + g*0.587 + b*0.114);
	}

	private Bitmap fitToPaper(Bitmap source) {
		int sw = source.getWidth();
		int sh = source.getHeight();

		// The source is stretched to fill a fixed 320x320 square over a white background, so
		// transparent areas print blank and the aspect ratio is not kept.
		Bitmap result = Bitmap.createBitmap(320, 320,
			Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(source,
			new Rect(0, 0, sw, sh),
			new Rect(0, 0, 320, 320),
			null);
		return result;
	}

	/**
	 * Prints a sample receipt with fixed values; any IOException ends printing and is dropped.
	 */
	public static void printTestReceipt(BluetoothSocket socket, Bitmap bitmap) {
		try {
			ReceiptPrinter printer = new ReceiptPrinter(socket.getOutputStream(), "GBK");
			printer.setAlignment(1);
			printer.writeLine("欢迎光临");
			printer.newLine();
			printer.setAlignment(0);

			printer.newLine();
			printer.setAlignment(1);
			printer.writeLargeText("示例门店");
			printer.newLine();
			printer.setAlignment(0);
			printer.newLine();
			printer.printRow("订单号:",System.currentTimeMillis()+"");
			printer.newLine();
			printer.printRow("下单时间:","2018-12-21 12:50:41");
			printer.newLine();
			printer.printRow("核销时间:","2018-12-21 12:50:41");
			printer.newLine();
			printer.printDivider();
			printer.newLine();
			printer.writeText("商品");
			printer.writeTabs(2);
			printer.writeText("  数量");
			printer.writeTabs(1);
			printer.writeText("    单价");
			printer.newLine();
			printer.printItem("iphone6", "1", "4999.00");
			printer.printItem("西冷牛排生煎大牛", "1", "4999.00");
			printer.printDivider();
			printer.newLine();
			printer.printRow("消费金额:","9998.00");
			printer.newLine();
			printer.printRow("优惠金额:已购买商品抵扣","9998.00");
			printer.newLine();
			printer.printDivider();
			printer.newLine();
			printer.printRow("实付:","0.00");
			printer.newLine();
			printer.feedLines(3);
			printer.setAlignment(1);
			printer.writeLine("谢谢惠顾");
			printer.newLine();
			printer.setAlignment(0);
			printer.feedLines(3);
		} catch ( IOException e ) {}
	}

	/**
	 *
	 * @param socket 	蓝牙连接
	 * @param shopName  店铺名字
	 * @param orderNo   订单号
	 * @param orderTime 下单时间
	 * @param verifyTime 核销时间
	 * @param productName  商品信息
	 * @param amount  数量
	 * @param price	  单价
	 * @param method  支付方式
	 * @param duty 	  账号
	 * @param discount 优惠金额
	 * @param income   消费金额
	 * @param pay	      实付
	 * @param bitmap   小票logo
	 */
	public static void printOrderReceipt(BluetoothSocket socket,
	                                     String shopName,
	                                     String orderNo,String orderTime,String verifyTime,
	                                     String productName,String amount,String price,
	                                     String method,String duty,
	                                     double discount,String income,String pay,Bitmap bitmap
		) {
		try {
			// Each receipt wraps the socket's stream in a new printer, which sends ESC @ before
			// anything else.
			ReceiptPrinter printer = new ReceiptPrinter(socket.getOutputStream(), "GBK");
			printer.setAlignment(1);
			printer.writeLine("欢迎光临");
			printer.newLine();
			printer.setAlignment(0);
			printer.newLine();
			printer.setAlignment(1);
			printer.writeLargeText(shopName);
			printer.newLine();
			printer.setAlignment(0);
			printer.newLine();
			printer.printRow("订单号:",orderNo);
			printer.newLine();
			printer.printRow("下单时间:",orderTime);
			printer.newLine();
			printer.printRow("核销时间:",verifyTime);
			printer.newLine();
			printer.printDivider();
			printer.newLine();
			printer.writeText("商品");
			printer.writeTabs(2);
			printer.writeText("  数量");
			printer.writeTabs(1);
			printer.writeText("    单价");
			printer.newLine();
			// A name longer than 8 characters is split once: the first 8 go on a row with blank
			// quantity and price, and the rest, of any length, on a row carrying them.
			if(productName.length()>8) {
				printer.printItem(productName.substring(0, 8), "", "");
				printer.printItem(productName.substring(8, productName.length()), amount, price);
			}else
			printer.printItem(productName, amount, price);
			printer.printDivider();
			printer.newLine();
			printer.printRow("支付方式:",method);
			printer.newLine();
			printer.printRow("消费金额:",income);
			printer.newLine();
			// Locale.US keeps a dot as the decimal separator, so 3.5 prints as 3.50.
			printer.printRow("优惠金额:",String.format(Locale.US, "%.2f", discount));
			printer.newLine();
			printer.printDivider();
			printer.newLine();
			printer.printRow("实付:",pay);
			printer.newLine();
			printer.feedLines(2);
			printer.setAlignment(1);
			printer.writeLine("谢谢惠顾");
			printer.newLine();
			if (bitmap!=null) {
				printer.printBitmap(bitmap);
			}
			printer.setAlignment(0);
			printer.feedLines(3);
		} catch ( IOException e ) {}
	}

	/**
	 * Prints a detail receipt whose shop names, numbers, item list and totals come from detail,
	 * with the order and verification times taken from the parameters.
	 */
	public static void printDetailReceipt(BluetoothSocket socket,
	                                      String printNo,
	                                      String orderNo,String shopName,String orderTime,
	                                      String  couponInfo,
	                                     String verifyTime,
											QucanDetail detail,
											Bitmap bitmap
	) {

		try {
			List<QucanDetail.OrderGoodsListBean> goodslist=detail.getOrderGoodsList();
			SimpleDateFormat sim=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			ReceiptPrinter printer = new ReceiptPrinter(socket.getOutputStream(), "GBK");
			printer.setAlignment(1);
			printer.writeLargeText(detail.getBranchShopName());
			printer.newLine();
			printer.setAlignment(0);
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("  单据号:"+detail.getPrintNO());
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("  订单号:"+detail.getOrderNO());
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("  下单时间:"+orderTime);
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("  核销时间:"+verifyTime);
			printer.newLine();
			printer.setAlignment(1);
			printer.writeText(detail.getShopName());
			printer.newLine();
			printer.printDivider();
			printer.newLine();
			printer.writeText("名称/规格");
			printer.writeTabs(1);
			printer.writeText("  数量");
			printer.writeTabs(1);
			printer.writeText("    单价");
			printer.writeTabs(1);
			printer.newLine();
			printer.printDivider();
			printer.newLine();
			for (int i=0;i<goodslist.size();i++){
				QucanDetail.OrderGoodsListBean bean=goodslist.get(i);
				String name="";
				if(!TextUtils.isEmpty(bean.getAttrName())) {
					name = bean.getGoodsName()+"("+bean.getSKUName()+"-"+bean.getAttrName()+")";
				}
				else{
					name = bean.getGoodsName()+"("+bean.getSKUName()+")";
				}
				if (name.length()>8){
					int lines;
					// Splits the label into ceil(length/8) chunks of 8 characters: a 19-character
					// label gives 3 chunks of 8, 8 and 3.
					if(name.length()%8==0){
						 lines=name.length()/8;
					}
					else {
						lines=name.length()/8+1;
					}
					String[] namess=new String[lines];
					for(int n=0;n<namess.length;n++){
						if(name.length()>8){
							namess[n]=name.substring(0,8);
							name=name.substring(8,name.length());
						}else{
							namess[n]=name;
						}

					}
					for(int n=0;n<namess.length;n++){
						if(n==0){
							// Only the first chunk carries quantity and price; later chunks print
							// as continuation rows with empty columns.
							printer.printItem(namess[n],goodslist.get(i).getGoodsNum()+"",goodslist.get(i).getDiancanPrice()+"");
						}else{
							printer.printItem(namess[n],"","");
						}

					}
				}
				else{
					printer.printItem(name,goodslist.get(i).getGoodsNum()+"",goodslist.get(i).getDiancanPrice()+"");
				}

			}
			printer.printDivider();
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("总计:"+detail.getTotalAmount());
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("优点抵扣:"+detail.getYouDian());
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("优惠卷抵扣:"+detail.getDiscountMoney());
			printer.newLine();
			printer.setAlignment(0);
			printer.writeLargeText("实际支付:"+detail.getOrderAmount());
			printer.feedLines(2);
			printer.printDivider();
			printer.newLine();
			printer.setAlignment(0);
			printer.writeText("请当面核对购买商品是否正确，若有疑问请咨询商家《此小票是唯一取餐凭证，请妥善保管》");
			printer.newLine();
			printer.setAlignment(1);
			printer.writeText("服务电话:"+detail.getShopTel());
			printer.newLine();
			//打印logo
			printer.newLine();
			// The logo is optional; a null bitmap skips the image.
			if (bitmap!=null) {
				printer.printBitmap(bitmap);
			}

			printer.newLine();
			printer.newLine();
			printer.newLine();
			printer.newLine();
		} catch ( IOException e ) {}
	}
}
