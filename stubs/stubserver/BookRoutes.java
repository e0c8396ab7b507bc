/*
 * Part of the back-end stand-in (see BackEnd): the book module's server. It serves the books in
 * stubs/data/book: a book's listing (book_info), its catalogue (a zip holding book.json), its
 * pages' thumbnails (a zip of the page images named as the pages), and the whole book for download
 * (a zip of book.json and the book's files under stubs/data/files/book/<bookid>/: cover.png,
 * page/, audio/, gif/, video/); the zips are made from those files at each request. The page images, audio
 * and cover are plain files under /files/book/<bookid>/. Also the error types a user may report
 * and the reports themselves (kept as "feedback" records).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class BookRoutes {
    private BookRoutes() {
    }

    static void register(final BackEnd server) {
        // a book's listing, or ERROR for a book the server does not have
        server.route("/api/app/book_info", request -> {
            JsonElement book = server.json("book/books.json").get(String.valueOf(request.param("bookid")));
            if (book == null) {
                JsonObject error = new JsonObject();
                error.addProperty("retcode", "ERROR");
                error.addProperty("description", "no such book");
                return error;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("retcode", "SUCC");
            answer.add("data", book);
            return answer;
        });
        server.route("/book/catalogue", request -> {
            File dir = bookDir(server, request.param("bookid"));
            if (dir == null) {
                return null;
            }
            try (Zip zip = new Zip()) {
                zip.add("book.json", bookJson(server, request.param("bookid")));
                return zip.file;
            }
        });
        server.route("/book/thumbs", request -> {
            File pages = files(server, request.param("bookid"), "page");
            if (pages == null) {
                return null;
            }
            try (Zip zip = new Zip()) {
                for (File page : pages.listFiles()) {
                    zip.add(page.getName(), Files.readAllBytes(page.toPath()));
                }
                return zip.file;
            }
        });
        server.route("/book/download", request -> {
            File dir = files(server, request.param("bookid"), "");
            if (dir == null || bookDir(server, request.param("bookid")) == null) {
                return null;
            }
            try (Zip zip = new Zip()) {
                zip.add("book.json", bookJson(server, request.param("bookid")));
                zip.addTree("", dir);
                return zip.file;
            }
        });
        // the error types of a kind of book ("bookclick", "booktape")
        server.route("/api/app/feedback_type", request -> {
            JsonElement types = server.json("book/feedback.json").get(String.valueOf(request.param("type")));
            JsonObject answer = new JsonObject();
            answer.addProperty("retcode", types == null ? "ERROR" : "SUCC");
            answer.add("data", types);
            return answer;
        });
        // a user's report of an error in a book (a form)
        server.route("/api/app/feedback", request -> {
            server.record("feedback", request.body);
            JsonObject answer = new JsonObject();
            answer.addProperty("retcode", "SUCC");
            answer.addProperty("description", "提交成功");
            return answer;
        });
    }

    /** stubs/data/book/<bookid>, or null. */
    private static File bookDir(BackEnd server, String bookId) {
        File dir = new File(server.data, "book/" + bookId);
        return bookId != null && !bookId.contains("..") && new File(dir, "book.json").isFile() ? dir : null;
    }

    /** stubs/data/files/book/<bookid>/<sub>, or null. */
    private static File files(BackEnd server, String bookId, String sub) {
        File dir = new File(server.data, "files/book/" + bookId + "/" + sub);
        return bookId != null && !bookId.contains("..") && dir.isDirectory() ? dir : null;
    }

    /** The book's book.json, "{server}" read as the server's address. */
    private static byte[] bookJson(BackEnd server, String bookId) throws IOException {
        return server.json("book/" + bookId + "/book.json").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A zip written to a temporary file. */
    private static final class Zip implements AutoCloseable {
        final File file;
        private final ZipOutputStream out;

        Zip() throws IOException {
            file = File.createTempFile("book", ".zip");
            file.deleteOnExit();
            out = new ZipOutputStream(new FileOutputStream(file));
        }

        void add(String name, byte[] bytes) throws IOException {
            out.putNextEntry(new ZipEntry(name));
            out.write(bytes);
            out.closeEntry();
        }

        void addTree(String prefix, File dir) throws IOException {
            for (File f : dir.listFiles()) {
                if (f.isDirectory()) {
                    addTree(prefix + f.getName() + "/", f);
                } else {
                    add(prefix + f.getName(), Files.readAllBytes(f.toPath()));
                }
            }
        }

        @Override
        public void close() throws IOException {
            out.close();
        }
    }
}
