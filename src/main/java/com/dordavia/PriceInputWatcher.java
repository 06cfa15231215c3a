/*
 * Text watcher for the redemption amount field that corrects the input as it is typed.
 */
package com.dordavia;

import android.text.Editable;
import android.text.TextWatcher;

class PriceInputWatcher implements TextWatcher {

	final ZRBRedemCurrentActivity activity;
	
	PriceInputWatcher(ZRBRedemCurrentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 设置小数位数控制  
        if (s.toString().contains(".")) {  
            // Keeps at most two decimal places, for example "12.345" becomes "12.34" with the
            // cursor moved to the end; setText runs the watcher again on the corrected text.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {  
            	s = s.toString().subSequence(0,  
                        s.toString().indexOf(".") + 3); 
            	activity.amountEdit.setText(s); 
            	activity.amountEdit.setSelection(s.length());
            }  
        } 
      //如果输入只是"."则在前面加个0
        if(s.toString().trim().substring(0).equals(".")){  
        	// A lone "." becomes "0." with the cursor after the dot; the next check then leaves it
        	// as it is, because its second character is ".".
        	s="0"+s;  
        	activity.amountEdit.setText(s);  
        	activity.amountEdit.setSelection(2);
        }
      //如果第一个数字是0且长度大于1，而第二个字符不是小数点的话则只保留0
        if (s.toString().startsWith("0")  
                && s.toString().trim().length() > 1 &&!(s.toString().substring(1, 2)).equals(".")) {
        	// Example: "05" is cut back to "0"; the return skips the last check.
        	activity.amountEdit.setText(s.subSequence(0, 1));  
        	activity.amountEdit.setSelection(1);  
        	return; 
        }
        else if(s.toString().endsWith(".") && s.toString().trim().length() == 10){
        	// If ten characters end in a dot, the dot is removed, for example "123456789." becomes
        	// "123456789", which keeps the number from having a decimal part at that length.
        	CharSequence s2 = s.toString().subSequence(0,  
                    s.toString().indexOf(".")); 
        	activity.amountEdit.setText(s2); 
        	activity.amountEdit.setSelection(s2.length());
        }
	}

}
