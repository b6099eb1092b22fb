/*
 * Drives GlibHttpConnection against a local HttpServer and checks which engine callback each
 * request ends in, as EngineRecorder sees it. serve answers by path: a cookie setter, an echo,
 * JSON, an image, gzip text, a 25000-byte file, a 404, and a slow path that holds until released.
 * Each request's name is also its thread's name. settle uses that name to wait for the thread and
 * for the game thread to catch up.
 */
package com.selneza.aow.utils.net;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selneza.aow.GameTestBase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.EngineRecorder;

public class GlibHttpConnectionTest extends GameTestBase {
	private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff};
	/**
	 * 25000 bytes, large enough for the download to report more than one progress step.
	 */
	private static final byte[] FILE = new byte[25000];

	private HttpServer server;
	private final CountDownLatch release = new CountDownLatch(1);
	private final Semaphore slowArrived = new Semaphore(0);
	private String json;

	@Before
	public void startServer() throws IOException {
		// A non-zero last byte shows the file was written through to its end.
		FILE[24999] = 7;
		// Port 0 picks a free port; request reads it back from the server's address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A thread pool, so a held /slow request does not block the other paths.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::serve);
		server.start();
	}

	@After
	public void stopServer() {
		// Releases any /slow handler still waiting, so stop does not sit behind it.
		release.countDown();
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = "text/plain";
		byte[] answer = "hello".getBytes(UTF_8);
		int status = 200;
		if (path.equals("/text")) {
			// The /echo answer repeats this cookie only if the connection sends it back on later
			// requests.
			exchange.getResponseHeaders().add("Set-Cookie", "sid=abc");
		} else if (path.equals("/echo")) {
			answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Cookie")
					+ " " + new String(body, UTF_8)).getBytes(UTF_8);
		} else if (path.equals("/json")) {
			answer = json.getBytes(UTF_8);
		} else if (path.equals("/image")) {
			type = "image/png";
			answer = IMAGE;
		} else if (path.equals("/gzip")) {
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
				gzip.write("unpacked".getBytes(UTF_8));
			}
			answer = packed.toByteArray();
			exchange.getResponseHeaders().add("Content-Encoding", "gzip");
		} else if (path.equals("/file")) {
			type = "application/octet-stream";
			answer = FILE;
		} else if (path.equals("/missing")) {
			status = 404;
		} else if (path.equals("/slow")) {
			// Signals that the request arrived, then holds the answer up to 20 s until stopServer
			// releases it.
			slowArrived.release();
			try {
				release.await(20, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// When interrupted, the handler returns without sending any answer.
				return;
			}
		}
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(status, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/** A request as the engine sets one up: URL without scheme, a format, the common callback. */
	private GlibHttpConnection request(String path, int format, String name) {
		// Clears the record so reached only sees this request's callbacks.
		EngineRecorder.clear();
		GlibHttpConnection connection = new GlibHttpConnection("127.0.0.1:" + server.getAddress().getPort() + path, name);
		connection.setRequsetFormat(format);
		connection.setHasCommonCallBack(true);
		return connection;
	}

	private static Object[] reached(String callback) {
		// Waits for the first call of that callback and returns its arguments.
		waitFor(() -> !EngineRecorder.calls(callback).isEmpty());
		return EngineRecorder.calls(callback).get(0);
	}

	/** Waits until the request's thread has ended and the game thread has run what it was given. */
	private void settle(String name) throws InterruptedException {
		// Joins each live thread carrying the request's name, for up to 10 s each.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals(name)) {
				thread.join(10000);
			}
		}
		CountDownLatch flushed = new CountDownLatch(1);
		// A task queued now on the game thread runs after the ones queued before it. Its countdown
		// therefore shows that earlier callbacks have run.
		activity.gameEngine.runOnGameThread(flushed::countDown);
		assertTrue(flushed.await(10, TimeUnit.SECONDS));
	}

	@Test
	public void getThenPostCarryTheCookieAndUtf8Body() {
		request("/text", 1, "get").start();
		assertArrayEquals(new Object[] {200, "hello"}, reached("jniCallLuaTextCallback"));

		GlibHttpConnection post = request("/echo", 1, "post");
		post.setRequestMethod("post");
		post.setRequestBody("nom=héros");
		post.start();
		// sid=abc comes from the earlier /text answer, and é survives the round trip, so the
		// cookie is kept and the body is sent as UTF-8.
		assertArrayEquals(new Object[] {200, "POST sid=abc nom=héros"}, reached("jniCallLuaTextCallback"));
	}

	@Test
	public void answersGoBySetFormatElseByContentType() {
		// Served already encrypted by NetUtils, so format 3 must decrypt it back to the plain
		// JSON.
		json = NetUtils.aesDefaultEncryptNoURL("{\"gold\":5}", "");
		request("/json", 3, "json").start();
		assertArrayEquals(new Object[] {200, "{\"gold\":5}"}, reached("jniCallLuaJsonCallback"));

		// Format 0 lets the answer decide. image/png goes to the binary callback, and gzip text is
		// unpacked and goes to the text callback.
		request("/image", 0, "image").start();
		assertArrayEquals(IMAGE, (byte[]) reached("jniCallLuaBinaryCallback")[1]);

		request("/gzip", 0, "gzip").start();
		assertEquals("unpacked", reached("jniCallLuaTextCallback")[1]);
		// No progress callbacks, because none were asked for.
		assertTrue(EngineRecorder.calls("jniCallLuaProgressCallback").isEmpty());

		// Plain text under format 3 cannot be decrypted and ends in the error callback.
		request("/text", 3, "not-encrypted").start();
		assertEquals("Connection get null json, maybe AES Decryption Error", reached("jniCallLuaErrorCallback")[1]);
	}

	@Test
	public void downloadWritesTheFileWithProgress() throws IOException {
		File file = new File(activity.getCacheDir(), "downloads/data.bin");
		GlibHttpConnection download = request("/file", 0, "download");
		// Mode 1 saves the body to the local path, whose downloads folder does not exist yet.
		download.setRequestMode(1);
		download.setLocalPath(file.getPath());
		download.setHasProgressCallBack(true);
		download.start();

		assertArrayEquals(new Object[] {200, file.getPath()}, reached("jniCallLuaDownloadCallback"));
		List<Object[]> progress = EngineRecorder.calls("jniCallLuaProgressCallback");
		assertTrue(progress.size() > 1);
		// The last progress report is 100 as a float.
		assertEquals(100f, progress.get(progress.size() - 1)[0]);
		assertArrayEquals(FILE, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void errorStatusTimeoutAndCancelEndInOneErrorCallback() throws InterruptedException {
		request("/missing", 1, "missing").start();
		assertEquals(404, reached("jniCallLuaErrorCallback")[0]);

		GlibHttpConnection slow = request("/slow", 1, "timeout");
		// Half a second, well below the 20 s the server holds /slow.
		slow.setTimeOut(0.5);
		slow.start();
		assertEquals("Connection Timout", reached("jniCallLuaErrorCallback")[1]);
		// After settling there is still exactly one error callback and no text answer. A late
		// server reply therefore adds nothing.
		settle("timeout");
		assertEquals(1, EngineRecorder.calls("jniCallLuaErrorCallback").size());
		assertTrue(EngineRecorder.calls("jniCallLuaTextCallback").isEmpty());

		GlibHttpConnection cancelled = request("/slow", 1, "cancel");
		cancelled.start();
		// Two permits: one from the timed-out request, whose handler is still held, and one from
		// this request.
		assertTrue(slowArrived.tryAcquire(2, 10, TimeUnit.SECONDS));
		// Cancelled while the server is holding the answer.
		cancelled.cancle();
		settle("cancel");
		assertTrue(cancelled.isCanceled());
		assertEquals(1, EngineRecorder.calls("jniCallLuaErrorCallback").size());
		assertTrue(EngineRecorder.calls("jniCallLuaTextCallback").isEmpty());
	}
}
