package app.util2;

import a6.u_2;
import a6.v_2;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import g6.a_2;
import g6.c_2;
import i6.f_2;
import i6.k_2;
import i6.l_2;
import i6.o_2;
import i6.p_2;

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

    public static l_2 headerFont;
    public static k_2 headerFormat;
    public static l_2 contentFont;
    public static k_2 contentFormat;
    public static l_2 plainFont;
    public static k_2 plainFormat;

    // 初始化格式
    public static void initStyles() {
        try {
            headerFont = new l_2(l_2.r, 14, l_2.w);
            headerFont.L(g6.e_2.W);
            headerFormat = new k_2(headerFont);
            headerFormat.h0(a_2.f);
            headerFormat.l0(g6.b_2.c, c_2.e);
            headerFormat.k0(g6.e_2.R);

            contentFont = new l_2(l_2.r, 10, l_2.w);
            contentFormat = new k_2(contentFont);
            contentFormat.h0(a_2.f);
            contentFormat.l0(g6.b_2.c, c_2.e);
            contentFormat.k0(g6.e_2.p0);

            plainFont = new l_2(l_2.r, 10);
            plainFormat = new k_2(plainFont);
            contentFormat.h0(a_2.f);
            plainFormat.l0(g6.b_2.c, c_2.e);

        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Excel表格存放路径
     */
    public static String getDocumentsDir(){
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
        initStyles();
        p_2 wbook = null;
        try {

            File file = new File(filePath);
            if(!file.exists()){
                file.createNewFile();
            }
            wbook = u_2.f(file);
            o_2 sheet = wbook.g("成绩表", 0);
            // 创建表
            sheet.b(new f_2(0,0, filePath, headerFormat));                          // 表标题为文件路径
            for (int j = 0; j < head.length; j++) {
                sheet.b(new f_2(j, 0, head[j], contentFormat));   //第一行为表头
            }
            sheet.a(0,340);     // 首行行高
            wbook.i();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(wbook != null){
                    wbook.f();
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
        if (!path.getParentFile().exists()) { // 如果上级目录不存在
            ensureDirectory(path.getParentFile()); // 则先创建上级目录
        }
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
        if (list == null || list.size() <= 0) {
            return;
        }
        p_2 writebook = null;
        InputStream in = null;
        try {
            new v_2().A("UTF-8");
            in = new FileInputStream(new File(filePath));
            u_2 workbook = u_2.m(in);
            writebook = u_2.g(new File(filePath), workbook);
            o_2 sheet = writebook.h(0);
            for(int i=0;i<list.size();i++) {
                ArrayList<String> data_listData = (ArrayList<String>) list.get(i);
                for (int j = 0; j < data_listData.size(); j++) {
                    sheet.b(new f_2(j, i + 1, data_listData.get(j), plainFormat));
                    if(data_listData.get(j).length()<=5){
                        sheet.f(j, data_listData.get(j).length()+8);
                    }else {
                        sheet.f(j, data_listData.get(j).length()+5);
                    }
                }
                sheet.a(i+1,350);
            }
            writebook.i();
            Toast.makeText(context,"Export to"+filePath+" success",Toast.LENGTH_SHORT).show();
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if(writebook!=null) {
                    writebook.f();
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
