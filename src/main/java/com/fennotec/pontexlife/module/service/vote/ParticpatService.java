package com.fennotec.pontexlife.module.service.vote;

import com.fennotec.pontexlife.model.base.ReturnMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Enters a contest (我要参赛): the entry's text, its picture (Base64), the question, the picture's
 * size, the entrant's details and, for a second entry, the earlier one's id.
 */
public class ParticpatService {

    public static ReturnMessageBean GetParticpat(String options, String image, String questionId, String xy,
                                                 String partnerInfoId, String againId) {
        Map<String, String> bean = new HashMap<>();
        bean.put("options", options);
        bean.put("image", image);
        bean.put("questionId", questionId);
        bean.put("xy", xy);
        bean.put("partnerInfoId", partnerInfoId);
        bean.put("againId", againId);
        return VoteService.post("insertVoteOption.action", bean, ReturnMessageBean.class);
    }
}
