package com.talladex.dimen;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/**
 * 生成 dimens.xml
 */
public class DimensCreator {

    public static void main(String[] args) {
        String dir = System.getProperty("user.dir");
        System.out.println(dir);
        String resDir = dir+File.separator+"src/main/res/";
        System.out.println(resDir);
        System.out.println("开始生成dimens");

        createXml(resDir, new Resolution1080P(DPI.HDPI));
    }

    private static void createXml(String resDir, Resolution resolution) {
        // 创建 dimens 文件夹
        String folder = "values" + resolution.getFolderSuffix();
        File floder_test = new File(resDir, folder);
        if (!(floder_test.exists() && floder_test.isDirectory())) floder_test.mkdir();

        // 创建 dimens.xml 文件，如果已存在，则重建
        File dimens_test = new File(floder_test.getPath(), "dimens.xml");
        if (dimens_test.exists()) dimens_test.delete();
        try {
            dimens_test.createNewFile();
            FileWriter writer = new FileWriter(dimens_test);
            writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
            writer.write("<resources>\r\n");
            writer.write(getDimensString(0, 2160, resolution));
            writer.write("</resources>\r\n");
            writer.flush();
            writer.close();
            System.out.println(dimens_test.getName() + "创建成功！");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getDimensString(int start, int endIndex, Resolution resolution) {
        StringBuilder string = new StringBuilder();
        for (int i = start; i <= endIndex; i++) {
            float number = resolution.px2dp(i);

            string.append(String.format(Locale.CHINA, "\t<dimen name=\"dpi_%dpx\">%.1fdp</dimen>\r\n", i, number));
        }
        return string.toString();
    }
}
