package com.fennotec.pontexlife.module.service.vote;

import com.fennotec.pontexlife.model.vote.ReturnMyVoteBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The votes and contests the user entered (我的投票), a page at a time.
 */
public class MyVoteService {

    public static ReturnMyVoteBean getMyVote(String pageNum) {
        Map<String, String> bean = new HashMap<>();
        bean.put("pageNum", pageNum);
        bean.put("pageSize", "10");
        return VoteService.post("queryUserVote.action", bean, ReturnMyVoteBean.class);
    }
}
