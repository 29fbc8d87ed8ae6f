package com.fennotec.pontexlife.module.service.vote;

import com.fennotec.pontexlife.model.vote.ReturnAgain;

import java.util.HashMap;
import java.util.Map;

/**
 * An earlier contest entry, to enter again with its details filled in.
 */
public class AgeainService {

    public static ReturnAgain getAgain(String againId) {
        Map<String, String> bean = new HashMap<>();
        bean.put("againId", againId);
        return VoteService.post("getAgain.shtml", bean, ReturnAgain.class);
    }
}
