package com.example.common.utils;

import android.text.TextUtils;

/**
 * 把 markdown 文本转成 WebView 可加载的 HTML 页面
 */
public class MarkDownUtils {
    /**
     * Wraps the text in a minimal mobile HTML page. The text is HTML-escaped and read line by
     * line: "# " to "###### " lines become headings, "- " or "* " lines list items, **text** bold,
     * a blank line ends a paragraph and other line breaks are kept.
     */
    public static String getHtmlData(String markdown) {
        StringBuilder body = new StringBuilder();
        boolean inList = false;
        String[] lines = (markdown == null ? "" : markdown).replace("\r\n", "\n").split("\n");
        for (String raw : lines) {
            String line = TextUtils.htmlEncode(raw.trim()).replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>");
            boolean item = line.startsWith("- ") || line.startsWith("* ");
            if (inList && !item) {
                body.append("</ul>");
                inList = false;
            }
            int level = 0;
            while (level < line.length() && level < 6 && line.charAt(level) == '#') {
                level++;
            }
            if (level > 0 && line.length() > level && line.charAt(level) == ' ') {
                body.append("<h").append(level).append('>').append(line.substring(level + 1))
                        .append("</h").append(level).append('>');
            } else if (item) {
                if (!inList) {
                    body.append("<ul>");
                    inList = true;
                }
                body.append("<li>").append(line.substring(2)).append("</li>");
            } else if (line.isEmpty()) {
                body.append("<p></p>");
            } else {
                body.append(line).append("<br/>");
            }
        }
        if (inList) {
            body.append("</ul>");
        }
        return "<html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                + "<style>body{margin:12px;color:#333;font-size:15px;line-height:1.6;word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
