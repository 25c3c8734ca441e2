/*
 * Checks how HttpDownloadManager shares one transfer among items with the same key, the target
 * path, against a local HttpServer. The server writes the body in chunks and waits on the gate
 * latch after the first chunk, so each test can add and remove items while a transfer is known to
 * be under way. For each request it counts the request and records whether the whole body was
 * written or a write failed. Each Item records its callbacks in order and opens latches on its
 * first progress and its first final callback. The manager is a singleton, so each test uses its
 * own file paths.
 */
package com.qiyukf.basesdk.download;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Items sharing one transfer per key, against a file served on loopback that stalls after its first
 * chunk until the gate opens. A cancelled transfer closes its connection, and the server sees that.
 */
public class HttpDownloadManagerTest {

    /**
     * 64 << 10 is 65,536 bytes per write, and 32 chunks make a 2,097,152-byte body, so a cancelled
     * transfer still has most of the body left to write.
     */
    private static final int CHUNK = 64 << 10;
    private static final byte[] BODY = new byte[32 * CHUNK];

    static {
        for (int i = 0; i < BODY.length; i++) {
            // The values run 0 to 250, and 65,536 is not a multiple of 251, so each chunk's bytes
            // differ and a misplaced chunk fails assertArrayEquals.
            BODY[i] = (byte) (i % 251);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final HttpDownloadManager manager = HttpDownloadManager.getInstance();
    /**
     * JUnit creates a new instance for each test, so each test starts with its gate closed and its
     * request count at zero.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Holds one "served" or "aborted" per request, in the order the handlers finish.
     */
    private final BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port; the url is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool gives each concurrent request its own thread, so one stalled handler does
        // not hold back a second request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/file", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int off = 0; off < BODY.length; off += CHUNK) {
                    out.write(BODY, off, CHUNK);
                    out.flush();
                    // The first chunk is written before the first wait, so onProgress can fire
                    // while the gate is closed; once the gate opens, await returns at once, and
                    // the 10-second limit ends a stall if the gate is never opened.
                    gate.await(10, TimeUnit.SECONDS);
                    Thread.sleep(2);
                }
                outcomes.add("served");
            } catch (IOException | InterruptedException e) {
                // A write to a connection the client closed throws IOException, which is recorded
                // as an abort.
                outcomes.add("aborted");
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @After
    public void tearDown() {
        // Opening the gate releases any handler still waiting, so stopping the server does not
        // leave a thread blocked for up to 10 seconds.
        gate.countDown();
        server.stop(0);
    }

    @Test
    public void itemsOnOneKeyShareOneTransferAndARemovedItemLeavesIt() throws Exception {
        String path = folder.getRoot() + "/shared.bin";
        Item a = new Item(path), b = new Item(path), c = new Item(path);
        manager.addTask(a);
        // Waiting for the first progress makes sure a's transfer is running before b and c join
        // it.
        assertTrue(a.progressed.await(5, TimeUnit.SECONDS));
        manager.addTask(b);
        manager.addTask(c);
        manager.removeTask(c);
        gate.countDown();
        assertTrue(a.done.await(5, TimeUnit.SECONDS) && b.done.await(5, TimeUnit.SECONDS));
        assertEquals("[success] [success] [cancel]", a.events + " " + b.events + " " + c.events);
        assertEquals("served", outcomes.poll(5, TimeUnit.SECONDS));
        // A single request shows that b and c joined a's transfer rather than starting their own.
        assertEquals(1, requests.get());
        assertArrayEquals(BODY, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void removingTheLastItemCancelsTheTransfer() throws Exception {
        String path = folder.getRoot() + "/removed.bin";
        Item a = new Item(path), b = new Item(path);
        manager.addTask(a);
        assertTrue(a.progressed.await(5, TimeUnit.SECONDS));
        manager.addTask(b);
        manager.removeTask(a);
        // Removing a still leaves b, so the shared transfer keeps running.
        assertNotNull(manager.getRunningTask(path));
        manager.removeTask(b);
        assertNull(manager.getRunningTask(path));
        gate.countDown();
        // Removing the last item cancels the transfer and closes its connection, so the handler's
        // next write fails once the gate opens.
        assertEquals("aborted", outcomes.poll(5, TimeUnit.SECONDS));
        assertEquals("[cancel] [cancel]", a.events + " " + b.events);
        assertEquals(1, requests.get());
        // The partly written file is deleted.
        assertFalse(new File(path).exists());
    }

    @Test
    public void aCancelledTransferLeavesTheNextTransferOfTheFileAlone() throws Exception {
        String path = folder.getRoot() + "/again.bin";
        Item a = new Item(path), b = new Item(path);
        manager.addTask(a);
        assertTrue(a.progressed.await(5, TimeUnit.SECONDS));
        manager.removeTask(a);
        manager.addTask(b);
        // Once a was removed as the only item, b starts a second transfer of the same file, which
        // reaches its own first progress.
        assertTrue(b.progressed.await(5, TimeUnit.SECONDS));
        gate.countDown();
        assertEquals(new HashSet<>(Arrays.asList("aborted", "served")),
                new HashSet<>(Arrays.asList(outcomes.poll(5, TimeUnit.SECONDS), outcomes.poll(5, TimeUnit.SECONDS))));
        assertTrue(b.done.await(5, TimeUnit.SECONDS));
        // The pause leaves time for any late callback on a to show up in its events before they
        // are checked.
        Thread.sleep(200);
        assertEquals("[cancel] [success]", a.events + " " + b.events);
        assertArrayEquals(BODY, Files.readAllBytes(new File(path).toPath()));
        // Only the finished file remains, so the cancelled transfer left nothing in the folder.
        assertEquals(1, folder.getRoot().list().length);
    }

    @Test
    public void cancelAllCancelsEveryItemAndTransfer() throws Exception {
        // b shares a's key while c has its own, so two transfers carry three items.
        Item a = new Item(folder.getRoot() + "/one.bin"), b = new Item(a.getKey());
        Item c = new Item(folder.getRoot() + "/two.bin");
        manager.addTask(a);
        manager.addTask(b);
        manager.addTask(c);
        assertTrue(a.progressed.await(5, TimeUnit.SECONDS) && c.progressed.await(5, TimeUnit.SECONDS));
        manager.cancelAll();
        gate.countDown();
        assertEquals("aborted", outcomes.poll(5, TimeUnit.SECONDS));
        // Two transfers were cancelled, so both handlers record an abort.
        assertEquals("aborted", outcomes.poll(5, TimeUnit.SECONDS));
        assertEquals("[cancel] [cancel] [cancel]", a.events + " " + b.events + " " + c.events);
        assertNull(manager.getRunningTask(a.getKey()));
        assertNull(manager.getRunningTask(c.getKey()));
    }

    private final class Item extends DownloadItem {
        final CountDownLatch progressed = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * The list is synchronized because callbacks may come on download threads while the test
         * thread reads the events.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        Item(String path) {
            // The expected size is the full body length.
            super(url, path, BODY.length);
        }

        private void tell(String event) {
            events.add(event);
            done.countDown();
        }

        @Override
        public void onProgress(long current, long total) {
            progressed.countDown();
        }

        @Override
        public void onSuccess() {
            tell("success");
        }

        @Override
        public void onFail(String error) {
            tell("fail");
        }

        @Override
        public void onCancel() {
            tell("cancel");
        }
    }
}
