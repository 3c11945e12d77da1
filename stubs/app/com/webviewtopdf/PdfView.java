// Stand-in for the com.webviewtopdf library, which no registry here serves: writes what the WebView
// shows to dir/fileName as a one-page PDF drawn by android.graphics.pdf.PdfDocument.
package com.webviewtopdf;

import android.app.Activity;
import android.graphics.pdf.PdfDocument;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfView {

    public interface Callback {
        void success(String path);

        void failure();
    }

    public static void createWebPrintJob(Activity activity, WebView webView, File dir, String fileName, Callback callback) {
        File file = new File(dir, fileName);
        PdfDocument document = new PdfDocument();
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(webView.getWidth(), webView.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            webView.draw(page.getCanvas());
            document.finishPage(page);
            document.writeTo(out);
        } catch (IOException | RuntimeException e) {
            callback.failure();
            return;
        } finally {
            document.close();
        }
        callback.success(file.getAbsolutePath());
    }
}
