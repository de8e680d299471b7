/*
 * Reacts to the entity-auth rate-limit code by collecting diagnostics and reporting them. When
 * handle() runs, it checks whether the store holds a master token and, if so, a crypto context for
 * that token. It then measures free space on the device data directory and passes all three values
 * as string parameters to the context's error reporter.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import com.netflix.msl.client.MslClientContext;
import com.netflix.msl.message.ErrorMessage;
import com.netflix.msl.tokens.MasterToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class RateLimitHandler extends BaseErrorHandler {

	static int RATE_LIMIT_CODE = 204055;
	
	RateLimitHandler(ErrorMessage mslError, MslClientContext context) {
		super(mslError, context);
	}
	
	@Override
	int getErrorCode() {
		return RATE_LIMIT_CODE;
	}

	@Override
	public void handle() {
		MasterToken saved = context.getStore().getMasterToken();
		boolean masterTokenExists = saved != null;
		boolean cryptoContextExists = false;
		// Without a master token the crypto context lookup is skipped and reported as false.
		if(masterTokenExists) {
			Object rv =  
					context.getStore().getCryptoContext(saved);
			cryptoContextExists = rv != null;
		}
		
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		long blockSize = stat.getBlockSizeLong();
		long availableBlocks = stat.getAvailableBlocksLong();
		// Free bytes are available blocks times block size, for example 1000 blocks of 4096 bytes
		// gives 4096000.
		long availableFile = (availableBlocks * blockSize);
		
		Map<String, String> params= new HashMap<String, String>();
		params.put("masterTokenExist", String.valueOf(masterTokenExists));
		params.put("cryptoContextExists", String.valueOf(cryptoContextExists));
		params.put("availableFileSystem", String.valueOf(availableFile));
		
		context.getErrorReporter().reportError("MSL error 204055: Entity auth rate limit tripped.", 
				null, params);
	}

}
