/*
 * Deletes a file or a whole directory tree, reporting whether every deletion succeeded. Children
 * are removed depth first before their parent, and any exception is turned into a false result.
 */
package com.norvarel.open.webcache.util;

import java.io.File;

/**
 * 文件删除工具类。
 */
public class FileDeleter {

    /**
     * 递归删除文件夹中的文件。
     *
     * @param filePath 文件路径
     * @return true：删除成功；false：删除失败
     */
    public static boolean deleteRecursively(final String filePath) {

        try {

            boolean result = true;

            File file = new File(filePath);

            // A missing path also takes this branch, where delete returns false.
            if (!file.isDirectory()) {

                result &= file.delete();

            } else if (file.listFiles() != null) {

                for (File child : file.listFiles()) {

                    result &= deleteRecursively(child.getAbsolutePath());
                }

                // The directory is removed last because a non-empty directory cannot be deleted.
                result &= file.delete();
            }

            return result;

        } catch (Throwable e) {

            // Covers failures such as a null path, which makes the File constructor throw.
            return false;
        }
    }
}
