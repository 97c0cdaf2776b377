package uiframework.datasyn.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import sun.net.TelnetInputStream;
import sun.net.TelnetOutputStream;
import sun.net.ftp.FtpClient;

/**
 * <p> 描述：服务器ftp连接，下载等操作 </p>
 */
public class FTPTool {

    static private final int BUFFERLENGTH = 512;

    public static void delFile(String sFtpIP, String sFtpUser, String sFtpPassedWord, Vector vFileNames) throws Exception {
        FTPClient client = connectForDel(sFtpIP, sFtpUser, sFtpPassedWord);
        for (int i = 0; i < vFileNames.size(); i++)
        {
            client.deleteFile(vFileNames.get(i).toString());
        }
    }

    public static void getFile(String sFtpIP, String sFtpUser, String sFtpPassedWord, String sRemoteFile, String sLocalFile) {
        FtpClient ftp = null;
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassedWord);
            getFile(ftp, sRemoteFile, sLocalFile);
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putFile(String sFtpIP, String sFtpUser, String sFtpPassedWord, String sRemoteFile, String sLocalFile) {
        FtpClient ftp = null;
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassedWord);
            putFile(ftp, sRemoteFile, sLocalFile);
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Vector listFileNames(String sFtpIP, String sFtpUser, String sFtpPassedWord, String sRemoteFile) {
        FtpClient ftp = null;
        Vector vFileNames = new Vector();
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassedWord);
            vFileNames = listFileNames(ftp, sRemoteFile);
            closeFTP(ftp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vFileNames;
    }

    public static String getLogMsg(String sFtpIP, String sFtpUser, String sFtpPassedWord, String sRemoteFile) {
        FtpClient ftp = null;
        String sMessage = "";
        TelnetInputStream in = null;
        try {
            ftp = connect(sFtpIP, sFtpUser, sFtpPassedWord);
            in = ftp.get(sRemoteFile);
            BufferedReader fr = new BufferedReader(new InputStreamReader(in));
            String sTemp = "";
            while ((sTemp = fr.readLine()) != null) {
                sMessage += sTemp + "\n";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sMessage;
    }

    public static BufferedReader getLogBufferedReader(String sFtpIP, String sFtpUser, String sFtpPassedWord, String sRemoteFile) {
        FtpClient ftp = null;
        String sTemp = "";
        BufferedReader fr = null ;
        TelnetInputStream in = null;
        try {
            System.err.println("ip:"+sFtpIP+"==="+"username"+sFtpUser+"===serverfilepath:"+sRemoteFile);
            ftp = connect(sFtpIP, sFtpUser, sFtpPassedWord);
            in = ftp.get(sRemoteFile);
            fr = new BufferedReader(new InputStreamReader(in));
            closeFTP(ftp);
            return fr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static FtpClient connect(String sFtpIP, String sFtpUser, String sFtpPassedWord) throws Exception {
        FtpClient ftp = new FtpClient(sFtpIP);
        ftp.login(sFtpUser, sFtpPassedWord);
        ftp.binary();
        return ftp;
    }

    private static void closeFTP(FtpClient ftp) throws Exception {
        ftp.closeServer();
    }

    private static void getFile(FtpClient ftp, String sRemoteFile, String sLocalFile) throws Exception {
        InputStream is = ftp.get(sRemoteFile);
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
    }

    public static void putFile(FtpClient ftp, String sRemoteFile, String sLocalFile) throws Exception {
        TelnetOutputStream is = ftp.put(sRemoteFile);
        FileInputStream fos = new FileInputStream(sLocalFile);
        byte[] bytes = new byte[BUFFERLENGTH];
        int c;
        while ((c = fos.read(bytes)) > 0) {
            is.write(bytes, 0, c);
        }
        is.flush();
        is.close();
        fos.close();
    }

    private static Vector listFileNames(FtpClient ftp, String sRemoteFile) throws Exception {
        Vector vFileNames = new Vector();
        TelnetInputStream list = ftp.nameList(sRemoteFile);

        BufferedReader dis = new BufferedReader(new InputStreamReader(list));
        String sTemp = null;
        while ((sTemp = dis.readLine()) != null)
        {
            File file = new File(sTemp);
            vFileNames.add(file.getName());
        }
        return vFileNames;
    }

    private static FTPClient connectForDel(String sFtpIP, String sFtpUser, String sFtpPassedWord) throws Exception {
        FTPClient ftpClient = new FTPClient();
        ftpClient.connect(sFtpIP);
        ftpClient.login(sFtpUser, sFtpPassedWord);
        int reply = ftpClient.getReplyCode();
        if (!FTPReply.isPositiveCompletion(reply))
        {
            ftpClient.disconnect();
            System.err.println("FTP server refused connection.");
        }
        return ftpClient;
    }

    public static boolean delFile(final String sFtpIP, final String sFtpUser,
            final String sFtpPassedWord, String filePathName)
            throws Exception {
        FTPClient ftpClient = connectForDel(sFtpIP, sFtpUser, sFtpPassedWord);
        return ftpClient.deleteFile(filePathName);
    }
}
