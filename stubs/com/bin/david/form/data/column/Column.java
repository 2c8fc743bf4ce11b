// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.Arrays;
import java.util.List;

public class Column<T> {
    private final String columnName;
    private final List<T> datas;
    private final IDrawFormat<T> drawFormat;

    public Column(String columnName, T[] datas, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.datas = Arrays.asList(datas);
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<T> getDatas() {
        return datas;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }
}
