// Stands in for the insurer's API server: reads a multipart/form-data upload (the envelope's "m"
// and "p" fields and one file part), as the app sends images and signatures.
package com.galdador.stub;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Multipart {
    /** Form fields by name. */
    final Map<String, String> fields = new HashMap<>();
    String fileName;
    byte[] file;

    /** Parses the body of a request whose Content-Type is multipart/form-data; boundary=... */
    static Multipart parse(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Multipart result = new Multipart();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // past the CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2); // less the CRLF before the delimiter
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                result.fileName = fileName;
                result.file = content;
            } else if (name != null) {
                result.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return result;
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
