// Stand-in for the ESC/POS receipt printer (GPrinter, on Bluetooth SPP or Wi-Fi port 9100): takes the bytes sent, keeps them, answers status queries.
package printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Reads the commands as a printer does: ESC/GS commands with their arguments, GS v 0 raster images (kept as
 * images, with their dots counted), DLE EOT n status queries (answered "ready"), everything else is text in the
 * printer's code page.
 */
public class EscPrinter {

    /** DLE EOT n answer: online, no error, paper present (fixed bits 1 and 4 set). */
    private static final int READY = 0x12;

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final ByteArrayOutputStream text = new ByteArrayOutputStream();
    private int images;
    private int dots;
    private int queries;
    private volatile boolean stopped;

    /** Serves one link on a thread of its own until it ends: reads the app's bytes from in, answers on out. */
    public void serve(InputStream in, OutputStream out) {
        Thread t = new Thread(() -> {
            try {
                while (!stopped && command(in, out)) {
                }
            } catch (IOException ignored) {
            }
        }, "EscPrinter");
        t.setDaemon(true);
        t.start();
    }

    /** The Wi-Fi printer: listens on a free local port, serves each connection; returns the port. */
    public int listen() throws IOException {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try {
                while (!stopped) {
                    Socket s = server.accept();
                    serve(s.getInputStream(), s.getOutputStream());
                }
            } catch (IOException ignored) {
            }
        }, "EscPrinter-wifi");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public void stop() {
        stopped = true;
    }

    /** Reads and carries out one command or text byte; false at the end of the link. */
    private boolean command(InputStream in, OutputStream out) throws IOException {
        int b = next(in);
        if (b < 0) {
            return false;
        }
        if (b == 0x1B) {
            int c = next(in);
            if (c != '@') {
                next(in); // ESC a n, ESC d n, ESC ! n ...: one argument
            }
        } else if (b == 0x1D) {
            int c = next(in);
            if (c == 'v') {
                next(in); // '0'
                next(in); // m
                int width = next(in) + next(in) * 256;
                int height = next(in) + next(in) * 256;
                int n = 0;
                for (int i = 0; i < width * height; i++) {
                    n += Integer.bitCount(next(in) & 0xFF);
                }
                synchronized (this) {
                    images++;
                    dots += n;
                }
            } else {
                next(in);
            }
        } else if (b == 0x10) {
            if (next(in) == 0x04) {
                next(in);
                synchronized (this) {
                    queries++;
                }
                out.write(READY);
                out.flush();
            }
        } else {
            synchronized (this) {
                text.write(b);
            }
        }
        return true;
    }

    /** The next byte (kept); a link whose sender went quiet (a pipe whose writing thread ended) is read again. */
    private int next(InputStream in) throws IOException {
        while (true) {
            try {
                int b = in.read();
                if (b >= 0) {
                    synchronized (this) {
                        received.write(b);
                    }
                }
                return b;
            } catch (IOException e) {
                if (stopped || !String.valueOf(e.getMessage()).matches("Write end dead|Pipe broken")) {
                    throw e;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
    }

    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /** The text printed, in the printer's code page. */
    public synchronized String text(Charset charset) {
        return new String(text.toByteArray(), charset);
    }

    /** Raster images printed, and their dots. */
    public synchronized int images() {
        return images;
    }

    public synchronized int dots() {
        return dots;
    }

    /** Status queries answered (one per finished job). */
    public synchronized int queries() {
        return queries;
    }
}
