// Part of the REST backend stand-in (standin.rest.RestBackend): reads one part of a multipart/form-data body.
package standin.rest;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

final class Multipart {

    final String filename;
    final String contentType;
    final byte[] content;

    private Multipart(String filename, String contentType, byte[] content) {
        this.filename = filename;
        this.contentType = contentType;
        this.content = content;
    }

    /** The part called name, or null when the body has no such part or is not multipart. */
    static Multipart part(String contentTypeHeader, byte[] body, String name) {
        if (contentTypeHeader == null || !contentTypeHeader.toLowerCase(Locale.US).startsWith("multipart/")) return null;
        int b = contentTypeHeader.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentTypeHeader.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (name.equals(param(headers, "name"))) {
                String type = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.US).startsWith("content-type:")) type = line.substring(13).trim();
                }
                return new Multipart(param(headers, "filename"), type, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            start = next;
        }
        return null;
    }

    /** A name="value" parameter of the Content-Disposition header. */
    private static String param(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.US).startsWith("content-disposition:")) continue;
            for (String item : line.split(";")) {
                String[] pair = item.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(key)) return pair[1].replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
