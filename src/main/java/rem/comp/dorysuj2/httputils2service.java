package rem.comp.dorysuj2;

import anywheresoftware.b4a.BA;

// Sends the app's HTTP jobs off the main thread, one at a time in the order given, and on the main thread
// fills each job and raises JobDone with it.
public class httputils2service {
public static java.util.concurrent.ExecutorService _executor = null;
public static String  _process_globals() throws Exception{
_executor = java.util.concurrent.Executors.newSingleThreadExecutor();
return "";
}
public static String  _submitjob(final httpjob _job,final String _link,final String _type,final byte[] _data) throws Exception{
// _process_globals must have run first, or _executor is null.
_executor.execute(() -> {
try {
java.net.HttpURLConnection _conn = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_conn.setDoOutput(true);
_conn.setRequestProperty("Content-Type",_type);
_conn.getOutputStream().write(_data);
// getInputStream throws on an HTTP error status, so such a reply also ends in the failure branch.
final String _body = new String(_conn.getInputStream().readAllBytes(),"UTF8");
// Posted, so job fields change only on the main thread.
BA.handler.post(() -> _complete(_job,true,_body));
} catch (Exception e) {
BA.LogInfo("Job " + _job._jobname + " failed: " + e);
BA.handler.post(() -> _complete(_job,false,""));
}
});
return "";
}
public static void  _complete(httpjob _job,boolean _success,String _response) {
_job._success = _success;
_job._response = _response;
_job.ba.raiseEvent(_job,"jobdone",_job);
}
}
