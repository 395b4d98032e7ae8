package cn.play.dserv;

/**
 * Stand-in for the telecom community SDK's exit callback.
 */
public interface ExitCallBack {
	public void exit();

	public void cancel();
}
