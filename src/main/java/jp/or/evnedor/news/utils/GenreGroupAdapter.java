package jp.or.evnedor.news.utils;

import eb.l_2;

import f8.f_2;
import f8.m_2;
import f8.t_2;
import f8.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.or.evnedor.news.models.news.GenreGroup;

public final class GenreGroupAdapter {
    @f_2
    public final GenreGroup fromJson(m_2 reader) throws IOException {
        GenreGroup result;
        l_2.e(reader, "reader");
        // Peeks at the token without consuming it, so each branch must consume exactly one value.
        m_2.c_2 current = reader.r0();
        if (current == null) {
            // A null token type is skipped so the reader stays positioned after this value.
            reader.e0();
            result = null;
        } else {
            switch (current) {
                case BEGIN_ARRAY: {
                    reader.a();
                    List<String> values = new ArrayList<>();
                    // Reads strings until the array ends; an empty array yields a Multiple with an
                    // empty list, not null.
                    while (reader.z()) {
                        String s = reader.i0();
                        l_2.d(s, "nextString(...)");
                        values.add(s);
                    }
                    reader.k();
                    // An array, even of one element, becomes Multiple; a bare string becomes
                    // Single, so the JSON shape is kept on the way back out.
                    result = new GenreGroup.Multiple(values);
                    break;
                }
                case STRING:
                    String s = reader.i0();
                    l_2.d(s, "nextString(...)");
                    result = new GenreGroup.Single(s);
                    break;
                default:
                    // Any other token (number, object, null) is skipped and maps to null rather
                    // than failing.
                    reader.e0();
                    result = null;
                    break;
            }
        }
        return result;
    }

    @z_2
    public final void toJson(t_2 writer, GenreGroup genreGroup) {
        l_2.e(writer, "writer");
        if (genreGroup instanceof GenreGroup.Multiple) {
            writer.a();
            for (String g : ((GenreGroup.Multiple) genreGroup).getValue()){
                writer.H0(g);
            }
            writer.q();
        } else if (genreGroup instanceof GenreGroup.Single) {
            writer.H0(((GenreGroup.Single) genreGroup).getValue());
        } else if (genreGroup == null) {
            // Null is written as JSON null.
            writer.b0();
        }
    }

    public static final GenreGroupAdapter INSTANCE = new GenreGroupAdapter();
}
