// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.List;

public class ArrayTableData<T> {
    private final String tableName;
    private final List<Column<T>> columns;

    private ArrayTableData(String tableName, List<Column<T>> columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    public static <T> ArrayTableData<T> create(String tableName, String[] titleNames, T[][] data, IDrawFormat<T> drawFormat) {
        List<Column<T>> columns = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            columns.add(new Column<>(titleNames == null || i >= titleNames.length ? "" : titleNames[i], data[i], drawFormat));
        }
        return new ArrayTableData<>(tableName, columns);
    }

    public List<Column<T>> getColumns() {
        return columns;
    }
}
