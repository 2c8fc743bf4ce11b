/*
 * Writes score tables to Excel files with the jxl library in two steps: writeScoreTable creates a
 * workbook whose first sheet holds a styled header row, and exportList later reopens that same
 * file and adds data rows beneath it. Both take their cell styles from the static formats that
 * initStyles builds. writeScoreTable calls initStyles itself, but exportList uses plainFormat
 * without doing so, so initStyles must already have run. getDocumentsDir and ensureDirectory
 * supply and create the folders for the file path. Errors are printed rather than thrown, so the
 * only failure signal a caller gets is exportList's toast.
 */
package app.util2;

import jxl.Workbook;
import jxl.WorkbookSettings;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import jxl.format.Alignment;
import jxl.format.BorderLineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.write.WriteException;

/**
 * Excel导出类
 */
public class ExcelExporter{

    /**
     * Each format wraps the font declared just above it, and all six fields are rebuilt on every
     * initStyles call.
     */
    public static WritableFont headerFont;
    public static WritableCellFormat headerFormat;
    public static WritableFont contentFont;
    public static WritableCellFormat contentFormat;
    public static WritableFont plainFont;
    public static WritableCellFormat plainFormat;

    // 初始化格式
    public static void initStyles() {
        // The format setters throw WriteException; if one throws, the formats after it in this
        // block are not rebuilt, and on the first call they stay null.
        try {
            headerFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            headerFont.setColour(jxl.format.Colour.LIGHT_BLUE);
            headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setBorder(jxl.format.Border.ALL, BorderLineStyle.THIN);
            headerFormat.setBackground(jxl.format.Colour.VERY_LIGHT_YELLOW);

            contentFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            contentFormat = new WritableCellFormat(contentFont);
            contentFormat.setAlignment(Alignment.CENTRE);
            contentFormat.setBorder(jxl.format.Border.ALL, BorderLineStyle.THIN);
            contentFormat.setBackground(jxl.format.Colour.GRAY_25);

            plainFont = new WritableFont(WritableFont.ARIAL, 10);
            plainFormat = new WritableCellFormat(plainFont);
            plainFormat.setAlignment(Alignment.CENTRE);
            plainFormat.setBorder(jxl.format.Border.ALL, BorderLineStyle.THIN);

        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Excel表格存放路径
     */
    public static String getDocumentsDir(){
        // This is the public Documents folder on shared storage; it is created when absent, and
        // its path comes back as a string.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!file.exists()){
            file.mkdirs();
        }
        return file.toString();
    }

    /**
     * 写入 Excel
     * 
     * @param filePath
     *            文件保存路径
     * @param head
     *            标题
     */
    public static void writeScoreTable(String filePath, String[] head ) {
        // The formats are rebuilt before any cell is written, because the labels below refer to
        // them.
        initStyles();
        WritableWorkbook wbook = null;
        try {

            // createNewFile only makes sure the file exists; createWorkbook then writes a new
            // workbook over it, so any previous content is replaced.
            File file = new File(filePath);
            if(!file.exists()){
                file.createNewFile();
            }
            wbook = Workbook.createWorkbook(file);
            WritableSheet sheet = wbook.createSheet("成绩表", 0);
            // 创建表
            sheet.addCell(new Label(0,0, filePath, headerFormat));                          // 表标题为文件路径
            // Each header string goes to row 0, column j, in the bold grey content format;
            // exportList later fills the rows from 1 down.
            for (int j = 0; j < head.length; j++) {
                sheet.addCell(new Label(j, 0, head[j], contentFormat));   //第一行为表头
            }
            // jxl row heights are in twentieths of a point, so 340 gives a 17 pt header row.
            sheet.setRowView(0,340);     // 首行行高
            // write must come before close; the close in finally releases the file even when a
            // cell call failed.
            wbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(wbook != null){
                    wbook.close();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * 递归创建文件夹
     * @param path
     */
    public static void ensureDirectory(File path) {
        // The recursion climbs the parent chain first, so the highest missing ancestor is created
        // first: for /a/b/c with only /a present, /a/b is made and then /a/b/c.
        if (!path.getParentFile().exists()) { // 如果上级目录不存在
            ensureDirectory(path.getParentFile()); // 则先创建上级目录
        }
        // The parent is certain to exist by now, so a single-level mkdir is enough.
        path.mkdir(); // 然后创建自己
    }

    /**
     * 写入集合数据
     *
     * @param list
     * @param filePath
     * @param context
     */
    public static <T> void exportList (List<T> list, String filePath, Context context) {
        // A null or empty list returns at once, with no file opened and no toast shown.
        if (list == null || list.size() <= 0) {
            return;
        }
        WritableWorkbook writebook = null;
        InputStream in = null;
        try {
            new WorkbookSettings().setEncoding("UTF-8");
            in = new FileInputStream(new File(filePath));
            Workbook workbook = Workbook.getWorkbook(in);
            // Passing the read workbook as a template copies its sheets into a writable workbook
            // aimed at the same path, so the header row is kept and the new rows land in sheet 0.
            writebook = Workbook.createWorkbook(new File(filePath), workbook);
            WritableSheet sheet = writebook.getSheet(0);
            for(int i=0;i<list.size();i++) {
                // Each element must be an ArrayList of strings, or a ClassCastException leads to
                // the failure toast. Element i becomes row i+1, under the header.
                ArrayList<String> data_listData = (ArrayList<String>) list.get(i);
                for (int j = 0; j < data_listData.size(); j++) {
                    sheet.addCell(new Label(j, i + 1, data_listData.get(j), plainFormat));
                    // The column width follows the text length: a 3-character cell sets width 11
                    // and a 10-character cell sets 15. Every row resets the widths, so the last
                    // row decides each column's final width.
                    if(data_listData.get(j).length()<=5){
                        sheet.setColumnView(j, data_listData.get(j).length()+8);
                    }else {
                        sheet.setColumnView(j, data_listData.get(j).length()+5);
                    }
                }
                // Data rows are 350 twentieths of a point, which is 17.5 pt.
                sheet.setRowView(i+1,350);
            }
            writebook.write();
            // Toast.makeText needs a thread with a Looper, so this method is normally called from
            // the main thread.
            Toast.makeText(context,"Export to"+filePath+" success",Toast.LENGTH_SHORT).show();
        }  catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context,"Export to"+filePath+" failed",Toast.LENGTH_SHORT).show();
        } finally {
            // The workbook is closed before the input stream, and each close has its own try block
            // so that a failing first close does not skip the second.
            try {
                if(writebook!=null) {
                    writebook.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if(in != null){
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

}
