/*
 * UI-thread step that runs after Invitation$CustomListAdapter$11 has stored the server's status.
 * It maps that status onto this$0's flag, bool and dialod.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Toast;

class Invitation$CustomListAdapter$11$1 implements Runnable {

    final Invitation$CustomListAdapter$11 fetcher;

    @Override
    public void run() {
    	try {
    		fetcher.adapter.progressDialog1.show(0);

        // "Success" and "Already Liked" skip the branches below and only set bool to true; the
        // matches ignore case.
        if(!fetcher.adapter.this$0.status.equalsIgnoreCase("Success") && !fetcher.adapter.this$0.status.equalsIgnoreCase("Already Liked")){
        	
        // Unhide sets flag 4 and hide sets flag 3. Both dismiss dialod and set bool to true.
        if(fetcher.adapter.this$0.status.equalsIgnoreCase("Successully UnHide")){ 
              fetcher.adapter.this$0.dialod.dismiss();
        	fetcher.adapter.this$0.flag = 4;
			fetcher.adapter.this$0.bool = true;
        }
        
        else 
        if(fetcher.adapter.this$0.status.equalsIgnoreCase("Successully Hide")){ 
        	fetcher.adapter.this$0.flag = 3;
            fetcher.adapter.this$0.dialod.dismiss();

             fetcher.adapter.this$0.bool = true;
        }
        else
        if(fetcher.adapter.this$0.status.contains("Fail")){
    		fetcher.adapter.progressDialog1.show(0);
			fetcher.adapter.this$0.bool = false; }
        }
        else {
        	fetcher.adapter.this$0.bool = true;
        }
        }
        catch (Exception e) {
            // If any step above throws, this shows the problem message and sets bool to false.
            Toast.makeText(fetcher.adapter.activity, fetcher.adapter.this$0.getResources().getString(R.string.problem_occured), Toast.LENGTH_SHORT).show();
            fetcher.adapter.progressDialog1.show(0);
            e.printStackTrace();
            fetcher.adapter.this$0.bool = false;
        }
    }

    Invitation$CustomListAdapter$11$1(Invitation$CustomListAdapter$11 fetcher) {
        this.fetcher = fetcher;
    }
}
