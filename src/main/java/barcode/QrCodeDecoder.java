/*
 * Makes ReaderDecoder decode only QR codes by supplying a new QRCodeReader.
 */
package barcode;

import com.google.zxing.Reader;
import com.google.zxing.qrcode.QRCodeReader;

import settings.DecodeOptions;

public class QrCodeDecoder extends ReaderDecoder {
    public QrCodeDecoder(DecodeOptions options) {
       super(options);
    }

    @Override
    public Reader createReader() {
        return new QRCodeReader();
    }
}
