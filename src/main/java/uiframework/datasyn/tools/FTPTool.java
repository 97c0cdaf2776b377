/*
 * Wraps the Apache Commons Net FTPClient for one-shot FTP work: each public method that takes an
 * address opens a session, does one transfer, listing, read or delete, and then logs out and
 * disconnects. connect logs in, switches to passive mode and binary type, while connectForDel
 * checks the reply code after login. The get, put, list and log methods catch and print every
 * exception and return an empty or null result instead, but both delFile variants let exceptions
 * reach the caller. Each transfer closes its data stream and then calls completePendingCommand to
 * read the server's final reply before the next command.
 */
package uiframework.datasyn.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Vector;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * <p> 描述：服务器ftp连接，下载等操作 </p>
 */
public class FTPTool {

    /**
     * Chunk size in bytes for the copy loops in getFile and putFile.
     */
    static private final int BUFFERLENGTH = 512;

    /**
     * Deletes every name on one session, in Vector order, and ignores the boolean that deleteFile
     * returns for each file.
     */
    public static void delFile(String sFtpIP, String sFtpUser, String sFtpPassword, Vector vFileNames) throws Exception {
        FTPClient client = connectForDel(sFtpIP, sFtpUser, sFtpPassword);
        for (int i = 0; i < vFileNames.size(); i++)
        {
            client.deleteFile(vFileNames.get(i).toString());
        }
        closeFTP(client);
    }

    /**
     * Any failure, including a refused login, is printed and swallowed, so the caller can't tell
     * whether the local file was written.
     */
    public static void getFile(String sFtpIP, String sFtpUser, String sFtpPassword, String sRemoteFile, String sLocalFile) {
        FTPClient ftp = null;
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassword);
            getFile(ftp, sRemoteFile, sLocalFile);
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putFile(String sFtpIP, String sFtpUser, String sFtpPassword, String sRemoteFile, String sLocalFile) {
        FTPClient ftp = null;
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassword);
            putFile(ftp, sRemoteFile, sLocalFile);
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the empty Vector when connecting or listing fails, so an empty result can mean
     * either no matches or an error.
     */
    public static Vector listFileNames(String sFtpIP, String sFtpUser, String sFtpPassword, String sRemoteFile) {
        FTPClient ftp = null;
        Vector vFileNames = new Vector();
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassword);
            vFileNames = listFileNames(ftp, sRemoteFile);
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vFileNames;
    }

    /**
     * Joins the lines with "\n", so a non-empty result always ends in a newline, and returns "" on
     * failure. Bytes are decoded with the platform default charset.
     */
    public static String getLogMsg(String sFtpIP, String sFtpUser, String sFtpPassword, String sRemoteFile) {
        FTPClient ftp = null;
        String sMessage = "";
        InputStream in = null;
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassword);
            in = ftp.retrieveFileStream(sRemoteFile);
            BufferedReader fr = new BufferedReader(new InputStreamReader(in));
            String sTemp = "";
            while ((sTemp = fr.readLine()) != null) {
                sMessage += sTemp + "\n";
            }
            fr.close();
            ftp.completePendingCommand();
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMessage;
    }

    /**
     * The log is read whole before the session closes, so the reader's lines stay there after it.
     * null when the file can't be read.
     */
    public static BufferedReader getLogBufferedReader(String sFtpIP, String sFtpUser, String sFtpPassword, String sRemoteFile) {
        FTPClient ftp = null;
        BufferedReader fr = null ;
        InputStream in = null;
        try {
            System.err.println("ip:"+sFtpIP+"==="+"username"+sFtpUser+"===serverfilepath:"+sRemoteFile);
            ftp = connect(sFtpIP, sFtpUser, sFtpPassword);
            in = ftp.retrieveFileStream(sRemoteFile);
            // retrieveFileStream gives null when the server refuses the transfer, so the session
            // is closed and null returned.
            if (in == null) {
                closeFTP(ftp);
                return null;
            }
            // The whole file is held in memory and decoded with the platform default charset.
            String sLog = new String(in.readAllBytes());
            in.close();
            ftp.completePendingCommand();
            fr = new BufferedReader(new StringReader(sLog));
            closeFTP(ftp);
            return fr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A refused login disconnects and throws with the server's reply text. Passive mode makes the
     * client open the data connection, and binary type stops the server from converting line
     * endings.
     */
    private static FTPClient connect(String sFtpIP, String sFtpUser, String sFtpPassword) throws Exception {
        FTPClient ftp = new FTPClient();
        ftp.connect(sFtpIP);
        if (!ftp.login(sFtpUser, sFtpPassword)) {
            ftp.disconnect();
            throw new Exception("FTP login refused: " + ftp.getReplyString());
        }
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    private static void closeFTP(FTPClient ftp) throws Exception {
        ftp.logout();
        ftp.disconnect();
    }

    /**
     * Overwrites the local file and copies until read returns no more bytes. Closing the stream
     * comes before completePendingCommand because the server sends its final reply only after the
     * data connection ends.
     */
    private static void getFile(FTPClient ftp, String sRemoteFile, String sLocalFile) throws Exception {
        InputStream is = ftp.retrieveFileStream(sRemoteFile);
        if (is == null) {
            throw new Exception("FTP get refused: " + ftp.getReplyString());
        }
        FileOutputStream fos = new FileOutputStream(sLocalFile);
        byte[] bytes = new byte[BUFFERLENGTH];
        int c;
        while ((c = is.read(bytes)) > 0)
        {
            fos.write(bytes, 0, c);
        }
        fos.flush();
        fos.close();
        is.close();
        ftp.completePendingCommand();
    }

    /**
     * Public so a caller holding an open session can upload without reconnecting. Throws with the
     * server's reply when the upload is refused.
     */
    public static void putFile(FTPClient ftp, String sRemoteFile, String sLocalFile) throws Exception {
        OutputStream os = ftp.storeFileStream(sRemoteFile);
        if (os == null) {
            throw new Exception("FTP put refused: " + ftp.getReplyString());
        }
        FileInputStream fis = new FileInputStream(sLocalFile);
        byte[] bytes = new byte[BUFFERLENGTH];
        int c;
        while ((c = fis.read(bytes)) > 0) {
            os.write(bytes, 0, c);
        }
        os.flush();
        os.close();
        fis.close();
        ftp.completePendingCommand();
    }

    /**
     * listNames can return null; the loop condition then yields an empty Vector. File.getName
     * keeps only the last path element, so "logs/a.log" becomes "a.log".
     */
    private static Vector listFileNames(FTPClient ftp, String sRemoteFile) throws Exception {
        Vector vFileNames = new Vector();
        String[] list = ftp.listNames(sRemoteFile);

        for (int i = 0; list != null && i < list.length; i++)
        {
            File file = new File(list[i]);
            vFileNames.add(file.getName());
        }
        return vFileNames;
    }

    /**
     * login's boolean is not used; the reply code after login decides, and only a positive
     * completion (2xx) counts as success.
     */
    private static FTPClient connectForDel(String sFtpIP, String sFtpUser, String sFtpPassword) throws Exception {
        FTPClient ftpClient = new FTPClient();
        ftpClient.connect(sFtpIP);
        ftpClient.login(sFtpUser, sFtpPassword);
        int reply = ftpClient.getReplyCode();
        if (!FTPReply.isPositiveCompletion(reply))
        {
            ftpClient.disconnect();
            System.err.println("FTP server refused connection.");
            throw new Exception("FTP server refused connection: " + ftpClient.getReplyString());
        }
        return ftpClient;
    }

    /**
     * Returns true only when the server reports that the delete succeeded.
     */
    public static boolean delFile(final String sFtpIP, final String sFtpUser,
            final String sFtpPassword, String filePathName)
            throws Exception {
        FTPClient ftpClient = connectForDel(sFtpIP, sFtpUser, sFtpPassword);
        boolean deleted = ftpClient.deleteFile(filePathName);
        closeFTP(ftpClient);
        return deleted;
    }
}
