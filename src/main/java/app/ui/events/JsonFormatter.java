/*
 * Re-indents a compact structured string by scanning it one character at a time. Brackets and
 * braces open and close indentation levels of four spaces, commas start a new line, and '=' is
 * padded to " = ". It does not track quoted strings, so brackets, commas and '=' inside quotes are
 * reformatted too.
 */
package app.ui.events;

import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonFormatter {

    private static final String indent(int level) {
        return StringsKt.repeat("    ", level);
    }

    public static final String prettyPrint(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        StringBuilder formatted = new StringBuilder();
        int indentLevel = 0;
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            switch (ch) {
                // Spaces after a comma are kept. In "a, b", the new line begins with the indent
                // followed by that space.
                case ',':
                    formatted.append(ch);
                    formatted.append("\n" + indent(indentLevel));
                    break;
                case '=':
                    formatted.append(" = ");
                    int nextIndex = i + 1;
                    // skip the spaces that follow '='
                    while (nextIndex < input.length() && input.charAt(nextIndex) == ' ') {
                        nextIndex++;
                    }
                    Unit unit = Unit.INSTANCE;
                    // i is set to the last skipped space, so the loop's i++ resumes at the first
                    // non-space. "a=  b" gives "a = b". Spaces before '=' are kept.
                    i = nextIndex - 1;
                    break;
                case '[':
                case '{':
                    formatted.append(ch);
                    indentLevel++;
                    formatted.append("\n" + indent(indentLevel));
                    break;
                case ']':
                case '}':
                    // Unbalanced closers leave the level at zero rather than driving it below
                    // zero.
                    if (indentLevel > 0) indentLevel--;
                    // The closer goes on its own line at the reduced level. "{a}" becomes three
                    // lines: "{", "    a" and "}".
                    formatted.append("\n" + indent(indentLevel) + ch);
                    break;
                default:
                    formatted.append(ch);
                    break;
            }
        }
        String string = formatted.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
