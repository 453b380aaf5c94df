package collections;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask;

import java.util.LinkedList;

/** The SFTP copy clipboard: the transfer tasks of the items copied, waiting for a paste. */
public class TaskQueue extends LinkedList<SftpTransferTask> {
}
