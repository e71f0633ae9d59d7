/*
 * Static helpers for building strings, inflating layouts and filling a language map keyed by name.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.language.LanguageTable.LanguageInfo;

import java.util.Map;

public class JsonBuilder {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendTo(StringBuilder builder, String first, String second) {
        // Appends both strings and returns the whole buffer as a String; the builder itself keeps
        // the appended text.
        return builder.append(first).append(second).toString();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // Only the inflater comes from parent's context; root and attachToRoot decide where the
        // view is attached, and parent is not used as the root.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static void putEntry(int ordinal, String code, Map<String, LanguageInfo> languages, String name) {
        // An entry already stored under the same name is replaced.
        languages.put(name, new LanguageInfo(ordinal, code));
    }

    public static void putAliasedEntry(int ordinal, String code, String alias, Map<String, LanguageInfo> languages, String name) {
        languages.put(name, new LanguageInfo(ordinal, code, alias));
    }
}
