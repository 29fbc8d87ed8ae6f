/*
 * Turns compact JSON text into tab-indented multi-line text for logging, and separately turns
 * backslash escape sequences back into characters. formatJson works one character at a time
 * without parsing. Opening brackets raise the indent depth, closing brackets lower it, and commas
 * start new lines. Brackets and commas inside quoted values are handled the same way.
 * decodeUnicode is independent of formatJson, and LogUtils.response uses only formatJson.
 */
package com.fennotec.pontexlife.utils;

public class LogGsonUtil {

    /**
     * @param json json字符串
     * @return 对数据进行格式化处理，接受一个不需要转移的json字符串，然后将其在内存中以整齐缩进显示
     */
    public static String formatJson(String json) {
        // Null or empty input yields "" instead of throwing.
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // last keeps the previous character so the comma case can see a preceding backslash.
        int last = 0;
        //用indent来记录现在应该要缩进的级别
        int indent = 0;
        //遍历需要格式化的字符串
        for (int i = 0; i < json.length(); i++) {
            char key = json.charAt(i);
            switch (key) {
                case '{':
                case '[':
                    //开括号后换行并增加缩进
                    result.append(key);
                    // Example: {"a":1,"b":[2]} becomes "{", then a line with one tab and "a":1,
                    // followed by a line with one tab and "b":[, a line with two tabs and 2, a
                    // line with one tab and ], and a final line with }.
                    result.append('\n');
                    indent++;
                    addIndentBlank(result, indent);
                    break;
                case '}':
                case ']':
                    //在这里要换行
                    result.append('\n');
                    // Extra closing brackets drive indent below zero. addIndentBlank then adds no
                    // tabs, because its loop does not run.
                    indent--;
                    addIndentBlank(result, indent);
                    result.append(key);
                    break;
                case ',':
                    result.append(key);
                    //对于有转义字符串来讲,不能敲回车
                    if (last != '\\') {
                        result.append('\n');
                        addIndentBlank(result, indent);
                    }
                    break;
                default:
                    result.append(key);
                    break;
            }
            last = key;
        }
        return result.toString();
    }

    //这个是用来缩进的
    private static void addIndentBlank(StringBuilder sb, int indent) {
        // One tab per indent level.
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String decodeUnicode(final String dataStr) {
        char aChar;
        int len = dataStr.length();
        StringBuffer outBuffer = new StringBuffer(len);

        for (int x = 0; x < len; ) {
            aChar = dataStr.charAt(x++);
            if (aChar == '\\') {
                aChar = dataStr.charAt(x++);
                if (aChar == 'u') {
                    // 读取4位16进制数
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = dataStr.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // Each digit shifts the value four bits left: 00e9 gives 0, 0, 14
                                // and then 14*16+9=233.
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            default:
                                // A non-hex char among the four digits aborts the whole decode.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't')
                        aChar = '\t';
                    else if (aChar == 'r')
                        aChar = '\r';
                    else if (aChar == 'n')
                        aChar = '\n';
                    else if (aChar == 'f')
                        aChar = '\f';
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }

}
