/*
 * Extracts the resultStatus value from a raw result string; parseResult must run before
 * getResultStatus, which otherwise returns null.
 */
package pay;

/**
 * 支付宝支付结果：PayTask.pay 返回的 "resultStatus={状态码};memo={说明};result={内容}"
 */
public class PayResult {
	private final String rawResult;
	private String resultStatus;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	public void parseResult() {
		for (String part : rawResult.split(";")) {
			// Only a part framed as resultStatus={...} counts: resultStatus={abc} yields abc, and
			// other parts are skipped.
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
