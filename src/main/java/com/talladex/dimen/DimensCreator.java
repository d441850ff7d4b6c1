/*
 * Generates a dimens.xml for the project's res folder. main picks the 1080P resolution at HDPI.
 * createXml makes the values folder named by that resolution's suffix and rewrites the file.
 * getDimensString writes one dimen entry for each pixel value from 0 to 2160, converted through
 * Resolution.px2dp.
 */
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
        // Paths are built from the working directory, so the output lands correctly only when this
        // is run from the module root that holds src/main/res.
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
        File valuesDir = new File(resDir, folder);
        // mkdir creates only the last folder, so src/main/res must already exist.
        if (!(valuesDir.exists() && valuesDir.isDirectory())) valuesDir.mkdir();

        // 创建 dimens.xml 文件，如果已存在，则重建
        File dimensFile = new File(valuesDir.getPath(), "dimens.xml");
        // Any existing file is deleted first, so hand edits to it are lost on each run.
        if (dimensFile.exists()) dimensFile.delete();
        try {
            dimensFile.createNewFile();
            FileWriter writer = new FileWriter(dimensFile);
            writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
            writer.write("<resources>\r\n");
            writer.write(getDimensString(0, 2160, resolution));
            writer.write("</resources>\r\n");
            writer.flush();
            writer.close();
            System.out.println(dimensFile.getName() + "创建成功！");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getDimensString(int start, int endIndex, Resolution resolution) {
        StringBuilder string = new StringBuilder();
        // Both bounds are inclusive: 0 to 2160 gives 2161 entries.
        for (int i = start; i <= endIndex; i++) {
            float number = resolution.px2dp(i);

            // Locale.CHINA fixes a dot as the decimal separator. For example, if px2dp returns
            // 0.75 for i=1, the entry is named dpi_1px with the value 0.8dp.
            string.append(String.format(Locale.CHINA, "\t<dimen name=\"dpi_%dpx\">%.1fdp</dimen>\r\n", i, number));
        }
        return string.toString();
    }
}
