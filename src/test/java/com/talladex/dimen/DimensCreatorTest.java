/*
 * Runs DimensCreator.main with user.dir pointed at a temporary folder holding src/main/res,
 * restores user.dir afterwards, and checks that values-hdpi/dimens.xml converts px to dp at two
 * thirds: 3px gives 2.0dp and 2160px gives 1440.0dp.
 */
package com.talladex.dimen;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertTrue;

public class DimensCreatorTest {

    @Test
    public void writesHdpiDimensFor1080P() throws Exception {
        File dir = Files.createTempDirectory("dimens").toFile();
        assertTrue(new File(dir, "src/main/res").mkdirs());
        String userDir = System.getProperty("user.dir");
        try {
            System.setProperty("user.dir", dir.getPath());
            DimensCreator.main(new String[0]);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        String xml = new String(Files.readAllBytes(new File(dir, "src/main/res/values-hdpi/dimens.xml").toPath()), "UTF-8");
        assertTrue(xml.contains("<dimen name=\"dpi_3px\">2.0dp</dimen>"));
        assertTrue(xml.contains("<dimen name=\"dpi_2160px\">1440.0dp</dimen>"));
    }
}
