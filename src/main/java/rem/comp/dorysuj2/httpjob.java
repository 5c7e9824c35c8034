/*
 * Keeps one request's name, outcome and response text. The post methods build a body and hand the
 * job to httputils2service._submitjob, which later sets _success and _response on the main thread
 * and raises JobDone through ba.
 */
package rem.comp.dorysuj2;

import anywheresoftware.b4a.BA;

// One HTTP request of the app: httputils2service sends it and raises JobDone with it on the main thread.
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _response = "";
/**
 * ba must be set here before posting, since the completion step raises JobDone through it.
 */
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
return httputils2service._submitjob(this,_link,"application/x-www-form-urlencoded",_text.getBytes("UTF8"));
}
// The map's fields as multipart/form-data; callers pass no files.
public String  _postmultipart(String _link,anywheresoftware.b4a.objects.collections.Map _namevalues,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
String _boundary = "---------------------------1461124740692";
StringBuilder _sb = new StringBuilder();
for (java.util.Map.Entry<Object, Object> _e : _namevalues.getObject().entrySet()) {
// With the map {a=1} and boundary B, one part reads --B, CRLF, the Content-Disposition line with
// name "a", an empty line, then 1 and CRLF; the closing --B-- line follows the loop.
_sb.append("--").append(_boundary).append("\r\nContent-Disposition: form-data; name=\"").append(_e.getKey()).append("\"\r\n\r\n").append(_e.getValue()).append("\r\n");
}
_sb.append("--").append(_boundary).append("--\r\n");
return httputils2service._submitjob(this,_link,"multipart/form-data; boundary=" + _boundary,_sb.toString().getBytes("UTF8"));
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
// Clears only the text; _success keeps the last outcome.
_response = "";
return "";
}
}
