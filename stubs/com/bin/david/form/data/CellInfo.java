// Stand-in for SmartTable (com.bin.david.form), written from this app's calls.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo<T> {
    public T data;
    public int row;
    public Column<T> column;
}
