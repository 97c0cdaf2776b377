/*
 * Keeps one TCP connection to the sync server at the address and port held in DataSyn's static
 * fields. Calls go in order: connect, then SendRequest and ReceiveData, then disConnect. bConnect
 * records whether connect succeeded, and the streams stay null when it did not. Connection and
 * receive errors show a warning dialog over the wizard. Requests and replies use the raw socket
 * streams; the buffered reader and writer are created but not used by these methods.
 */
package uiframework.datasyn.tools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

import uiframework.datasyn.DataSyn;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;

/**
 * <p> 描述：socket连接 </p>
 */
public class SynSocket {
        private Socket socket;

        private InputStream inputStream;
        private OutputStream outputStream;

        private BufferedReader bufferedReader;
        private BufferedWriter bufferedWriter;

        private UIWizardDialog wizardDialog = null;
        /**
         * Public, so it can be read directly or through isBConnect and setBConnect.
         */
        public boolean bConnect = false;

        public SynSocket(UIWizardDialog wizardDialog) {
            this.wizardDialog = wizardDialog;
        }

        public void connect() {
            try {
                socket = new Socket(DataSyn.sys_serveraddr, DataSyn.sys_syn_serverport);
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
                bConnect = true;
            } catch (UnknownHostException e) {
                JOptionPane.showMessageDialog(wizardDialog, "数据同步链路异常", "系统提示", JOptionPane.WARNING_MESSAGE);
                e.printStackTrace();
                bConnect = false;
            } catch (IOException e) {
                JOptionPane.showMessageDialog(wizardDialog, "数据同步链路异常", "系统提示", JOptionPane.WARNING_MESSAGE);
                bConnect = false;
                e.printStackTrace();
            }
        }

        /**
         * Closes both streams and the socket; bConnect ends up false whether or not closing
         * throws.
         */
        public void disConnect() {
            try {
                inputStream.close();
                outputStream.close();
                socket.close();
                bConnect = false;
            } catch (IOException e) {
                e.printStackTrace();
                bConnect = false;
            }
        }

        /**
         * Each element must be a byte[]; each is written and flushed on its own, and a failed
         * write is printed while the remaining elements are still tried.
         */
        public void SendRequest(Vector vRequest) {
            for (int i = 0; i < vRequest.size(); i++) {
                byte[] request = (byte[]) vRequest.get(i);
                try {
                    outputStream.write(request);
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Reads a 4-byte big-endian result code and stores it under "code". Only code -2 is
         * followed by a 4-byte length and that many bytes of text, stored under "descr". For
         * example, bytes 00 00 00 05 give code "5" and no descr. On an I/O error the code is set
         * to "-1", the same value a server could send.
         */
        public Hashtable ReceiveData() {
            Hashtable hResultAndDescr = new Hashtable();
            byte[] bResultLen = new byte[4];
            int result = 0;
            try {
                // readFully blocks until all four bytes arrive, or throws EOFException if the
                // stream ends first.
                new DataInputStream(inputStream).readFully(bResultLen);
                result = ByteBuffer.wrap(bResultLen).getInt();
                hResultAndDescr.put("code", String.valueOf(result));
                System.err.println("result============" + result);
                if (result < 0) {
                    if (result == -2) {
                        byte[] bDescrLen = new byte[4];
                        inputStream.read(bDescrLen);
                        int nDescrLen = ByteBuffer.wrap(bDescrLen).getInt();
                        byte[] bDescr = readBytes(nDescrLen);

                        // The description is decoded with the platform default charset.
                        String sDescr = new String(bDescr);
                        hResultAndDescr.put("descr", sDescr);
                        System.err.println("sDescr===================" + sDescr);
                    }
                }
            } catch (IOException e) {
                JOptionPane.showMessageDialog(wizardDialog, "数据同步链路异常", "系统提示", JOptionPane.WARNING_MESSAGE);
                hResultAndDescr.put("code", "-1");
            }
            return hResultAndDescr;
        }

        /**
         * Reads in chunks of at most 1024 bytes until nLen is reached. For nLen 2500 that can be
         * 1024, 1024 and 452. If the stream ends early, it returns fewer bytes than asked for.
         */
        private byte[] readBytes(int nLen) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int nRemain = nLen;
            while (nRemain > 0) {
                int n = inputStream.read(buffer, 0, Math.min(buffer.length, nRemain));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                nRemain -= n;
            }
            return out.toByteArray();
        }

        public boolean isBConnect() {
            return bConnect;
        }

        public void setBConnect(boolean connect) {
            bConnect = connect;
        }
}
